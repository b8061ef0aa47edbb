/*
 * A RuntimeException whose message embeds the given text and source, showing "null" for either one
 * omitted.
 */
package com.ixlelia.lhgroupapp.webview.message

class UnknownWebMessage(messageText: String? = null, source: String? = null) : RuntimeException() {
    override val message: String
        get() { return "Unknown WebMessage: $messageText, received from $source" }

    private var messageText: String? = messageText
    private var source: String? = source

}
