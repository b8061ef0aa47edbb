package app.scanner

import android.graphics.Bitmap
import com.wellenix.ides.Document
import com.wellenix.mjcs.scanner.ScannerError

/**
 * Callback interface for scanner events.
 */
interface ScanListener {

    /**
     * Called when a scan error occurs.
     */
    fun onScanError(error: ScannerError)

    /**
     * Called when a document is successfully scanned.
     */
    fun onDocumentScanned(document: Document)

    /**
     * Called when a scan fails with an error.
     */
    fun onScanFailure(error: ScannerError)

    /**
     * Called when an image is captured by the scanner.
     */
    fun onImageCaptured(bitmap: Bitmap)
}
