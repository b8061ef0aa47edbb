package app.regex

/**
 * A URL or path pattern; the whole input must match, so patterns carry their own leading and
 * trailing wildcards (such as a leading ".*" before "/confirmation").
 */
class RegexMatcher(pattern: String) {

    private val regex = Regex(pattern)

    infix fun matches(input: String): Boolean = regex.matches(input)

    /**
     * A null input never matches.
     */
    fun matchesNonNull(input: String?): Boolean = input != null && matches(input)
}
