// Stand-in for com.gbgplc.idscan.ozone.error (GBG Ozone NFC SDK, not served by any registry).
package com.gbgplc.idscan.ozone.error

import java.io.Serializable

enum class OzoneErrorCode(val defaultMessage: String) {
    Unknown("Unknown error"),
    NFCAdapterNotAvailable("NFC is not available on this device"),
    InvalidInputData("The document data needed to open the chip is missing or malformed"),
    TagLost("The connection to the chip was lost"),
    AccessDenied("The chip refused the access key derived from the document data"),
    ChipReadError("The chip could not be read"),
    Cancelled("The user cancelled the scan")
}

/** An error of a chip read; it travels back in the result intent, hence Serializable. */
class OzoneError @JvmOverloads constructor(
    val code: OzoneErrorCode,
    val message: String = code.defaultMessage
) : Serializable {
    override fun toString() = "OzoneError(code=$code, message=$message)"

    companion object {
        private const val serialVersionUID = 1L
    }
}
