package com.ixlelia.lhgroupapp.webview.message

/**
 * A null messageText or source shows as the text "null" in message.
 */
class UnknownWebMessage : RuntimeException() {
    override val message: String
        get() { return "Unknown WebMessage: $messageText, received from $source" }

    private var messageText: String? = null
    private var source: String? = null

}
