// Stand-in for com.gbgplc.idscan.ozone.Ozone (GBG Ozone NFC SDK, not served by any registry): the
// chip reader. A test puts a chip on the reader (chipOnReader: the chip's data and the access data
// printed on the document); OzoneUiActivity reads it when the access data it was given match, and
// leaves the result in readNfcData.
package com.gbgplc.idscan.ozone

import com.gbgplc.idscan.ozone.error.OzoneError
import com.gbgplc.idscan.ozone.error.OzoneErrorCode
import com.gbgplc.idscan.ozone.model.OzoneInputData
import com.gbgplc.idscan.ozone.model.OzoneResultData

object Ozone {

    /** A chip together with the access data (document number, YYMMDD birth and expiry) that open it. */
    class Chip(
        val documentNumber: String,
        val dateOfBirth: String,
        val expiryDate: String,
        val data: OzoneResultData,
        /** A chip that fails while being read, e.g. taken away too early. */
        val failure: OzoneErrorCode? = null
    )

    /** The chip the reader touches; null: no chip in reach. */
    @Volatile
    var chipOnReader: Chip? = null

    /** The data of the last successful read, null until one succeeded (or after clear()). */
    @Volatile
    var readNfcData: OzoneResultData? = null
        private set

    /**
     * Reads the chip on the reader with the given access data. On success readNfcData holds the
     * data; otherwise the error says why.
     */
    fun read(input: OzoneInputData): OzoneError? {
        readNfcData = null
        if (input.documentNumber.isBlank() || input.dateOfBirth.length != 6 || input.expiryDate.length != 6) {
            return OzoneError(OzoneErrorCode.InvalidInputData)
        }
        val chip = chipOnReader ?: return OzoneError(OzoneErrorCode.TagLost)
        chip.failure?.let { return OzoneError(it) }
        if (!chip.documentNumber.equals(input.documentNumber.trim(), ignoreCase = true) ||
            chip.dateOfBirth != input.dateOfBirth || chip.expiryDate != input.expiryDate
        ) {
            return OzoneError(OzoneErrorCode.AccessDenied)
        }
        readNfcData = chip.data
        return null
    }

    fun clear() {
        readNfcData = null
    }
}
