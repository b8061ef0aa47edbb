package strings

/** The empty string, as a named constant for defaults and placeholders. */
const val EMPTY_STRING = ""
