/*
 * Return the first whole regex match or a map value; absence throws IllegalStateException.
 */
package app.servicelink

fun Regex.requireGroupValue(input: String): String = find(input)?.value
    ?: throw IllegalStateException("Malformed service link")

fun Map<String, String>.getOrThrow(key: String): String = get(key)
    ?: throw IllegalStateException("Malformed service link")
