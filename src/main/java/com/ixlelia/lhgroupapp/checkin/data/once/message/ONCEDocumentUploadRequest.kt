package com.ixlelia.lhgroupapp.checkin.data.once.message

import app.enums.DocumentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [ONCEDocumentUploadRequest] is a data class that represents a document upload request
 *
 * @property docType document type
 * @property docId scan document id
 * @property qrCodeRawValue document qr code value
 * @property firstName user first name. This can be null
 * @property lastName user last name
 */
@JsonClass(generateAdapter = true)
data class ONCEDocumentUploadRequest(
    @Json(name = "docType") val docType: DocumentType,
    @Json(name = "docId") val docId: String,
    @Json(name = "qrCodeRawValue") val qrCodeRawValue: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String
) {
    /**
     * Overrides the data-class default, which would print every property; this fixed masked text
     * keeps document IDs, QR values and names out of logs and error messages.
     */
    override fun toString(): String =
        "ONCEDocumentUploadRequest(docType=\u2588\u2588\u2588\u2588\u2588, docId='\u2588\u2588\u2588\u2588\u2588', qrCodeRawValue='\u2588\u2588\u2588\u2588\u2588', firstName=\u2588\u2588\u2588\u2588\u2588, lastName='\u2588\u2588\u2588\u2588\u2588')"
}
