/*
 * Exception whose message is built on each read from the unrecognised payload and its sender; null
 * details show as "null".
 */
package com.ixlelia.lhgroupapp.common.webViews.message

class UnknownWebMessage(
    private val details: String?,
    private val source: String,
) : RuntimeException() {

    override val message: String?
        get() = "Unknown WebMessage: $details, received from $source"
}
