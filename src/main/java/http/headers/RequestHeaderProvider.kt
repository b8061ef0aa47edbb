/*
 * Supplies one request header, or null when none should be added.
 */
package http.headers

interface RequestHeaderProvider {
    fun getHeader(): RequestHeader?
}
