// Stand-in for com.wellenix.mjcs.scanner.DocumentScannerActivity of the ID-scan SDK. The SDK's own
// copy (pending/com/wellenix/mjcs/scanner/DocumentScannerActivity.kt) drives the camera and the
// vendor's native document engine, neither of which is here: this one opens no camera and reports
// to the SDK's event service that no document could be scanned (the SDK's camera error, code 5).
package com.wellenix.mjcs.scanner

import android.os.Bundle
import app.scanner.LocalizedActivity
import com.wellenix.mjcs.MjcsEventService

class DocumentScannerActivity : LocalizedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MjcsEventService.registerService(this) {
            it.handleScannerError(ScannerError(5, "No camera"))
            finish()
        }
    }

    companion object {
        @JvmField
        val SCANNER_TYPE_KEY = "DocumentScannerActivity.scannerType"
    }
}
