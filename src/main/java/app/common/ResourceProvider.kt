package app.common

/**
 * Helper class to resolve String resources
 */
interface ResourceProvider {
    /**
     * Return a localized **formatted** String **resource** from resource name for the US Locale.
     *
     * - Returns [resourceName] in case [resourceName] can not be resolved to an Android resource.
     */
    fun getStringByName(resourceName: String, vararg params: Any): String

    /**
     * Return a localized pluralised String resource for [value] from resource id, without format
     * arguments, for the default Locale.
     */
    fun getQuantityString2(resId: Int, value: Int): String
    /**
     * Return a localized **pluralised** String **resource** from resource id for the default Locale.
     */
    fun getQuantityStringFormatted(resId: Int, quantity: Int, vararg params: Any): String

    /**
     * Return a localized **formatted** String **resource** from resource name for the default Locale.
     *
     * - Returns the [resourceName] if it can not be resolved to a String resource.
     */
    fun getStringByNameFormatted(resourceName: String, vararg params: Any): String

    /**
     * Return a localized **formatted** String **resource** from resource id for the default Locale.
     */
    fun getStringFormatted(resId: Int, vararg params: Any): String

    /**
     * Resolves a resource of arbitrary type from an id or returns the toString of [value].
     */
    fun resolveResource(value: Any): String

    /** The string of the resource, with no arguments to format. */
    fun getString(resId: Int): String = getStringFormatted(resId)
}
