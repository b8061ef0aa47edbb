/*
 * Contract for the screen that a scan journey drives: it shows images, dialogs, progress and
 * results, and starts capture, liveness and NFC steps with the journey ID, client and response
 * they need. Most members are abstract. The default methods at the end only forward to one
 * abstract member under another name, so an implementer writes the abstract set and callers may
 * use either name. Overriding a forwarding method changes only that name, not the target it
 * forwards to.
 */
package app.scan.ui

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ozone.nfc.OzoneNfcFlow
import app.liveness.LivenessFragment2
import app.scanner.DocumentCheck
import com.renvovo.idscan.bento.enterprice.Credentials
import com.wellenix.mjcs.util.ScannerType
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import app.entry.action.DocumentType

interface ScanScreen {
    fun showDocumentImage(documentImage: Bitmap, longestEdge: Int, rotation: Int)

    fun startCapture(listener: LivenessFragment2.LivenessListener, responseUpload: EntryResponse, enterpriseService: JourneyClient, credentials: Credentials, journeyID: String)

    fun setScannerType(cameraConfiguration: ScannerType)

    fun setIdCaptureEnabled(active: Boolean)

    fun showConfirmation()

    fun showRetryDialog(message: Int)

    fun startEnterpriseUpload(journeyID: String, enterpriseService: JourneyClient, responseUpload: EntryResponse, listener: OzoneNfcFlow.Listener)

    fun getOnSkipAction(): () -> Unit

    fun getOnRetryAction(): () -> Unit

    fun setButtonsVisible(visible: Boolean)

    fun clearScannerMessage()

    fun startEnterpriseRequest(journeyID: String, enterpriseService: JourneyClient, responseUpload: EntryResponse, listener: OzoneNfcFlow.Listener)

    fun showProgress()

    fun setNavigationAction(action: DocumentType)

    fun onCancelRequested()

    /**
     * journeyID may be null, so an implementation must accept a result without a journey.
     */
    fun finishWithResult(resultResponse: Parcelable, journeyID: String?)

    fun hideToolbar()

    fun showMessage(title: Int, message: Int, drawable: Int, isIndeterminate: Boolean)

    /**
     * Takes a store and returns a store, which lets the caller use the returned one for the
     * request.
     */
    fun modifyRequest(enterpriseRequestModifier: AdditionalDataStore): AdditionalDataStore

    fun resumeScanner()

    fun showInfoDialog()

    fun showSuccess()

    fun showScanType(type: DocumentCheck.CheckEntry)

    fun resetScanner()

    fun setResultList(parcelable: ArrayList<Any>)

    fun setTitle(title: Int)

    fun showFragment(fragment: Fragment)

    fun showErrorDialog(code: Int, message: String, journeyID: String?)

    fun dismissDialog()

    // Guess: the journey's (CustomerJourney's) names for the screen's own steps.
    fun startLiveness(listener: LivenessFragment2.LivenessListener, responseUpload: EntryResponse, enterpriseService: JourneyClient, credentials: Credentials, journeyID: String) =
        startCapture(listener, responseUpload, enterpriseService, credentials, journeyID)

    /**
     * Forwards to the upload call, while startRequiredNfc below forwards to the request call with
     * the same arguments.
     */
    fun startNfc(journeyID: String, enterpriseService: JourneyClient, responseUpload: EntryResponse, listener: OzoneNfcFlow.Listener) =
        startEnterpriseUpload(journeyID, enterpriseService, responseUpload, listener)

    fun startRequiredNfc(journeyID: String, enterpriseService: JourneyClient, responseUpload: EntryResponse, listener: OzoneNfcFlow.Listener) =
        startEnterpriseRequest(journeyID, enterpriseService, responseUpload, listener)

    fun showCapturedImage(documentImage: Bitmap, longestEdge: Int, rotation: Int) = showDocumentImage(documentImage, longestEdge, rotation)

    /**
     * Starting the camera only shows progress here; an implementer that wants the camera opened
     * must do it in showProgress.
     */
    fun startCamera() = showProgress()

    fun onActionChanged(action: DocumentType) = setNavigationAction(action)

    fun showJourneyDefinitions(list: ArrayList<Any>) = setResultList(list)

    fun setCaptureEnabled(enabled: Boolean) = setIdCaptureEnabled(enabled)

    /**
     * Hiding the scanner is the same call as resetting it.
     */
    fun hideScanner() = resetScanner()

    fun showQualityState(type: DocumentCheck.CheckEntry) = showScanType(type)

    fun showDocumentRecognised() = showSuccess()

    /**
     * Stopping the preview only clears the scanner message through this default.
     */
    fun stopPreview() = clearScannerMessage()

    fun showNext() = resumeScanner()

    fun closeJourneyDefinitions() = dismissDialog()

    /**
     * The flag is inverted: showDataChecksProgress(true) calls setButtonsVisible(false), so
     * buttons hide while checks run and come back on false.
     */
    fun showDataChecksProgress(show: Boolean) = setButtonsVisible(!show)

    /**
     * Always passes the same message constant, so every data check failure shows the same retry
     * text.
     */
    fun showDataChecksError() = showRetryDialog(core.Strings.DATA_CHECKS_ERROR)

    /**
     * Showing the data checks form is routed to a cancel request.
     */
    fun showDataChecksForm() = onCancelRequested()
}
