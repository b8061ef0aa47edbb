/*
 * Exception that embeds the raw upload response string in its message.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

class UploadDocumentFailed(private val response: String) : RuntimeException() {
    override val message: String get() = "Failure when uploading ONCE document: $response"
}
