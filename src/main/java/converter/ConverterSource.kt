package converter

/**
 * The type converters' entry in the database's list of DAOs; it declares no query of its own
 * (implemented by [ConverterSourceImpl]).
 */
interface ConverterSource
