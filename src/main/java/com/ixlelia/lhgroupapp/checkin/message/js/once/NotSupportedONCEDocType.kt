/*
 * Exception for an unsupported ONCE document type, formatting documentType into its message on
 * each read.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import app.enums.DocumentType

class NotSupportedONCEDocType() : RuntimeException() {
    override val message: String?
     get() = "Not supported ONCE document type: $documentType"

    private var documentType: DocumentType? = null
}
