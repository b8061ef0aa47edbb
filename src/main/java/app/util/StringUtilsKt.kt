/*
 * Adds a Regex full-match check that returns false for null input.
 */
package app.util

internal fun Regex.matchesNonNull(input: String?): Boolean =
    input != null && matches(input)
