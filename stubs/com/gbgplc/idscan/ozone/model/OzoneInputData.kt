// Stand-in for com.gbgplc.idscan.ozone.model.OzoneInputData (GBG Ozone NFC SDK, not served): the
// document data that opens the chip (document number, birth date and expiry date as YYMMDD).
package com.gbgplc.idscan.ozone.model

import java.io.Serializable

class OzoneInputData(
    val documentNumber: String,
    val dateOfBirth: String,
    val expiryDate: String,
    val enableScreenshots: Boolean
) : Serializable {

    /** Masks the access key: it is personal data. */
    override fun toString() = "OzoneInputData(documentNumber=█████, dateOfBirth=█████, expiryDate=█████, enableScreenshots=$enableScreenshots)"

    companion object {
        private const val serialVersionUID = 1L
    }
}
