/*
 * Receives either a resolved link string or notice that no link exists.
 */
package app.servicelink

interface ServiceLinkHandler {
    fun handleLink(link: String)
    fun handleEmptyLink()
}
