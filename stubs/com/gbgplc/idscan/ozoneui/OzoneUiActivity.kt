// Stand-in for com.gbgplc.idscan.ozoneui.OzoneUiActivity (GBG Ozone NFC SDK UI, not served): the
// screen that reads the chip. It takes its OzoneInputData under "inputData", reads the chip on the
// stand-in reader (Ozone.chipOnReader) and finishes with RESULT_OK (data in Ozone.readNfcData) or
// with RESULT_NFC_ERROR and the OzoneError under "code". Back press cancels.
package com.gbgplc.idscan.ozoneui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.gbgplc.idscan.ozone.Ozone
import com.gbgplc.idscan.ozone.error.OzoneError
import com.gbgplc.idscan.ozone.error.OzoneErrorCode
import com.gbgplc.idscan.ozone.model.OzoneInputData

class OzoneUiActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: OzoneInputData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_INPUT, OzoneInputData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_INPUT) as? OzoneInputData
        }
        if (input == null) {
            finishWithError(OzoneError(OzoneErrorCode.InvalidInputData))
            return
        }
        val error = Ozone.read(input)
        if (error == null) {
            setResult(RESULT_OK)
            finish()
        } else {
            finishWithError(error)
        }
    }

    @Deprecated("Deprecated in Activity")
    override fun onBackPressed() {
        finishWithError(OzoneError(OzoneErrorCode.Cancelled))
    }

    private fun finishWithError(error: OzoneError) {
        setResult(RESULT_NFC_ERROR, Intent().putExtra(EXTRA_ERROR, error))
        finish()
    }

    companion object {
        const val EXTRA_INPUT = "inputData"
        const val EXTRA_ERROR = "code"
        /** The result code with which the reader reports an error. */
        const val RESULT_NFC_ERROR = -481516234
    }
}
