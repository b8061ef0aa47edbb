/*
 * Holds one HTTP header as a name and value pair.
 */
package http.headers

data class RequestHeader(
    val name: String,
    val value: String
)
