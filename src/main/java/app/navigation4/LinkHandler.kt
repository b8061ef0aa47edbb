/*
 * Contract for turning a URI string into a handled-or-not answer.
 */
package app.navigation4

interface LinkHandler {
    fun handleUrl(uri: String): Boolean
}
