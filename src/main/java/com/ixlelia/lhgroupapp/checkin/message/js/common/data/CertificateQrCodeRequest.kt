/*
 * Holds a QR code's raw data and a label, which map to the JSON keys "code" and "label".
 */
package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateQrCodeRequest(
    @Json(name = "code") val qrCodeRawData: String,
    @Json(name = "label") val label: String
) {
    /**
     * Prints a fixed placeholder in place of both values, so neither field ever shows up in log
     * output.
     */
    override fun toString(): String =
        "CertificateQrCodeRequest(qrCodeRawData=\u2588\u2588\u2588\u2588\u2588, label=\u2588\u2588\u2588\u2588\u2588)"
}
