/*
 * Screen-side callbacks the scanner logic drives: progress, quality alerts, retry prompts,
 * previews, errors, toggling capture, and finishing with either a Document or a raw Bitmap.
 */
package identity.scanner

import android.graphics.Bitmap
import app.scanner.DocumentCheck
import com.wellenix.ides.Document

interface ScannerView {

    fun showCaptureAgain()

    fun hideProgress()

    fun showProcessingFinished()

    fun showQualityError(type: DocumentCheck.CheckEntry)

    fun finishWithDocument(document: Document)

    fun resetCapture()

    fun showProgress()

    fun showDocumentPreview(documentImage: Bitmap)

    fun finishWithBitmap(bitmap: Bitmap)

    fun showError(error: Int, message: String)

    fun setCaptureEnabled(active: Boolean)
}
