/*
 * Exception whose message reports the requested and sent names, read from private fields each time
 * message is accessed.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

class ONCEDocumentNameMismatch() : RuntimeException() {
    override val message: String?
     get() = "ONCE requested a certificate for: ($requestedName) but ($sentName) sent"

    private var requestedName: String? = null
    private var sentName: String? = null
}
