package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.DocumentType as ONCEDocType

@JsonClass(generateAdapter = true)
/**
 * Document upload request for the ONCE app.
 *
 * @property docType The type of the document.
 * @property docId The document ID.
 * @property qrCodeRawValue The document's QR code raw value.
 * @property firstName The first name of the mobile check-in passenger who is the document owner.
 * @property lastName The last name of the mobile check-in passenger who is the document owner.
 */
internal data class ONCEDocumentUploadRequest(
    @Json(name = "docType")
    val docType: ONCEDocType,
    @Json(name = "docId")
    val docId: String,
    @Json(name = "qrCodeRawValue")
    val qrCodeRawValue: String,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String,
) {
    /**
     * Every value is masked so passenger names and document data never reach logs through string
     * output.
     */
    override fun toString(): String {
        return "ONCEDocumentUploadRequest(docType=\u2588\u2588\u2588\u2588\u2588, docId='\u2588\u2588\u2588\u2588\u2588', qrCodeRawValue='\u2588\u2588\u2588\u2588\u2588', firstName=\u2588\u2588\u2588\u2588\u2588, lastName='\u2588\u2588\u2588\u2588\u2588')"
    }
}
