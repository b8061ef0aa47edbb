package ozone.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.entry.action.DocumentType
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import app.scan.ui.ScanScreen
import app.scanner.LivenessStrings
import app.scanner.Logger
import app.scanner.OverlayMessageType
import com.gbgplc.idscan.ozone.Ozone
import com.gbgplc.idscan.ozone.error.OzoneError
import com.gbgplc.idscan.ozone.error.OzoneErrorCode
import com.gbgplc.idscan.ozone.model.OzoneInputData
import com.gbgplc.idscan.ozone.model.OzoneResultData
import com.gbgplc.idscan.ozoneui.OzoneUiActivity
import network.callbacks.ResponseCallback
import passport.request.OzoneRequest
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

/**
 * Handles the full NFC passport reading flow:
 *
 *   start() → build OzoneInputData from the server's entry data
 *           → open OzoneUiActivity to scan the physical chip
 *           → convert NFC result to an upload request
 *           → send to server
 *           → report success or failure to the listener
 *
 * Most failures make the server skip NFC before [Listener.onFailure] is called;
 * errors returned by OzoneUiActivity go straight to [Listener.onFailure].
 */
class OzoneNfcFlow(activity: ComponentActivity, mView: ScanScreen) {

    /** Object communicated to after the NFC flow completes (or fails). */
    interface Listener {
        fun onSuccess(action: DocumentType)
        fun onFailure(error: ErrorInfo, action: DocumentType)
    }

    /**
     * A weak reference keeps this flow from holding the activity alive; once the activity is
     * collected, start() fails with "Null Activity" and isNfcEnabled() returns false.
     */
    private val activityRef: WeakReference<ComponentActivity> = WeakReference(activity)

    private lateinit var listener: Listener
    private lateinit var nextRequiredAction: DocumentType
    private lateinit var enterpriseService: JourneyClient
    private lateinit var journeyId: String

    /**
     * Launcher for the OzoneUiActivity. When it completes:
     *   - RESULT_OK   → nfc data returned, uploaded to the server
     *   - NFC_ERROR   → extract [OzoneError] from result intent, pass it to [Listener.onFailure]
     *   - anything else is ignored
     */
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The scan result is read from Ozone.readNfcData, not from the result intent;
                // RESULT_OK with no data there is treated as an Unknown error.
                Ozone.readNfcData?.let { nfcData ->
                    mView.showMessage(
                        LivenessStrings.uploadingTitle,
                        LivenessStrings.uploadingMessage,
                        drawable = OverlayMessageType.uploading,
                        isIndeterminate = true
                    )
                    // Step 1: convert the scan result to a network request body.
                    val request: OzoneRequest = nfcData.toUploadRequest()
                    // Step 2: upload to the server.
                    enterpriseService.submitOzone(
                        ozoneRequest = request,
                        journeyId = journeyId,
                        listener = object : ResponseCallback<Void?> {
                            override fun onSuccess(response: Void?) {
                                mView.showSuccess()
                                // The listener hears of success only after the server accepts the
                                // upload.
                                listener.onSuccess(nextRequiredAction)
                            }

                            override fun onError(code: Int, message: String) {
                                // A failed upload still goes through finishWithError, so the
                                // server is told to skip NFC before the listener hears of it.
                                finishWithError(listener, LocalError(
                                    code = code.toString(),
                                    message = "Server returned: $code, $message"
                                ))
                            }
                        }
                    )
                } ?: run {
                    // OzoneUiActivity reported RESULT_OK but no data was delivered.
                    finishWithError(listener, toErrorInfo(
                        OzoneError(OzoneErrorCode.Unknown)
                    ))
                }
            } else if (result.resultCode == NFC_ERROR) {
                // Extract the OzoneError sent back by OzoneUiActivity.
                val ozoneError: OzoneError = when {
                    // The typed getSerializableExtra overload exists from API 33 (TIRAMISU); older
                    // devices use the deprecated untyped call with a cast. A missing extra falls
                    // back to Unknown.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        result.data?.getSerializableExtra("code", OzoneError::class.java)
                    else ->
                        @Suppress("DEPRECATION")
                        result.data?.getSerializableExtra("code") as OzoneError?
                } ?: OzoneError(OzoneErrorCode.Unknown)

                val errorInfo: ErrorInfo = toErrorInfo(ozoneError)
                // This path does not call skipNfc, so the server is not told to skip NFC here.
                listener.onFailure(errorInfo, nextRequiredAction)
            }
        }

    /**
     * Initiate the NFC flow with the data the server returned.
     * Checks the NFC dependency and hardware, validates the passport data, then opens the scanner.
     */
    fun start(
        responseUpload: EntryResponse,
        enableScreenshots: Boolean,
        enterpriseService: JourneyClient,
        journeyId: String,
        listener: Listener
    ) {
        // These four fields must be assigned before any guard below, because finishWithError()
        // reads enterpriseService, journeyId and nextRequiredAction, and the launcher callback
        // reads all four. Touching a lateinit field before start() throws.
        this.listener = listener
        this.journeyId = journeyId
        this.enterpriseService = enterpriseService
        this.nextRequiredAction = responseUpload.getNextAction()

        // Guard: NFC dependency must be in the build.
        if (!hasNfcDependency()) {
            finishWithError(listener, LocalError(message = "NFC dependency not included"))
            return
        }

        // Guard: device must have NFC hardware turned on.
        if (!isNfcEnabled()) {
            finishWithError(listener, LocalError(
                code = OzoneErrorCode.NFCAdapterNotAvailable.name,
                message = "Device does not support NFC"
            ))
            return
        }

        // Guard: activity reference must still be alive.
        val activity = activityRef.get()
            ?: run {
                finishWithError(listener, LocalError(
                    code = "Null Activity",
                    message = "Parent activity was unexpectedly null"
                ))
                return
            }

        // buildInputData returns either OzoneInputData or a LocalError, so the result is
        // dispatched on its runtime type.
        when (val inputResult = buildInputData(responseUpload, enableScreenshots)) {
            is OzoneInputData -> {
                Logger.debug(TAG, "startActivityForResult -> OzoneNFCActivity")
                val intent = Intent(activity, OzoneUiActivity::class.java).apply {
                    // OzoneUiActivity reads its input under the "inputData" key, and its errors
                    // come back under "code".
                    putExtra("inputData", inputResult)
                }
                launcher.launch(intent)
            }
            is LocalError -> finishWithError(listener, inputResult)
            else -> finishWithError(listener)
        }
    }

    // ---- Private helpers ----------------------------------------------------

    /**
     * Reads document number, DOB and expiry from [EntryResponse] and builds the
     * [OzoneInputData] required by the Ozone NFC library.
     * Returns an [ErrorInfo] if any required field is missing or empty.
     */
    private fun buildInputData(responseUpload: EntryResponse, enableScreenshots: Boolean): Any {
        val documentNumber = responseUpload.getEntryData()?.get("ExtractedFields.DocumentNumber")
        // Drops the century and the dashes, e.g. "1985-07-04" becomes "850704".
        val dateOfBirth = responseUpload.getEntryData()?.get("ExtractedFields.BirthDate")
            ?.drop(2)?.replace("-", "")
        // drop(2) assumes a four-digit year in "yyyy-MM-dd" form, giving YYMMDD. For example,
        // "2031-12-31" becomes "311231".
        val expiryDate = responseUpload.getEntryData()?.get("ExtractedFields.ExpiryDate")
            ?.drop(2)?.replace("-", "")

        // These fields are the chip's access key, so only their presence is logged.
        Logger.debug(TAG, "handleResponse -> documentNumber set: ${!documentNumber.isNullOrEmpty()} -> DOB set: ${!dateOfBirth.isNullOrEmpty()} -> expiryDate set: ${!expiryDate.isNullOrEmpty()}")

        return when {
            // The check runs after trimming, so a date of two characters or fewer becomes empty
            // and fails here too.
            documentNumber.isNullOrEmpty() || dateOfBirth.isNullOrEmpty() || expiryDate.isNullOrEmpty() ->
                LocalError(message = "Access data is null or empty")
            else -> OzoneInputData(
                documentNumber,
                dateOfBirth,
                expiryDate,
                enableScreenshots
            )
        }
    }

    /** Returns true when OzoneUiActivity is on the classpath. */
    private fun hasNfcDependency(): Boolean = try {
        // Loading by name throws ClassNotFoundException instead of failing at link time when the
        // UI module is absent.
        Class.forName("com.gbgplc.idscan.ozoneui.OzoneUiActivity")
        Logger.debug(TAG, "hasDependency -> True")
        true
    } catch (_: ClassNotFoundException) {
        Logger.debug(TAG, "hasDependency -> False")
        false
    }

    /** Returns true when the device has NFC hardware turned on. */
    private fun isNfcEnabled(): Boolean {
        val nfcManager = activityRef.get()?.getSystemService(Context.NFC_SERVICE) as NfcManager?
        val nfcAdapter: NfcAdapter? = nfcManager?.defaultAdapter
        // An adapter that is present but switched off counts as unavailable, as does a missing NFC
        // service.
        return nfcAdapter != null && nfcAdapter.isEnabled
    }

    /**
     * Tells the server to skip NFC, then passes the failure and the next
     * required action to the listener.
     */
    private fun finishWithError(listener: Listener, error: ErrorInfo? = null) {
        // Every failure raised from start() or the upload passes through here, so the server
        // always records the skip first.
        skipNfc(
            enterpriseService = enterpriseService,
            journeyId = journeyId,
            nextRequiredAction = nextRequiredAction,
            listener = listener,
            error = error
        )
    }

    // ==========================================================================
    // Data mapper
    // Translates types between the Ozone library and the app's network layer.
    // ==========================================================================

    companion object ResultMapper {

        private val TAG = OzoneNfcFlow::class.java.simpleName

        internal fun toErrorInfo(error: OzoneError): ErrorInfo = ErrorInfo(error.code.name, error.message)

        /** Base-64 encodes [bytes] using no-wrap encoding. */
        private fun toBase64(bytes: ByteArray): String =
            Base64.encodeToString(bytes, Base64.NO_WRAP)

        internal fun OzoneResultData.toUploadRequest(): OzoneRequest {
            // Compress face bitmap to JPEG for upload; send empty array if absent.
            val stream = ByteArrayOutputStream()
            // The face image is JPEG at quality 100; with no bitmap, an empty byte array is
            // encoded.
            val faceImageBytes: ByteArray = faceImage?.let { bitmap ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.toByteArray()
            } ?: ByteArray(0)

            // The code is padded with '<' to at least five characters but never truncated. For
            // example, "P" + "" + "GBR" = "PGBR" becomes "PGBR<".
            return OzoneRequest(
                mrzText = (documentType + documentSubType + issuingAuthority)
                    .padEnd(5, '<'),
                sodContents = toBase64(getBytes(OzoneResultData.ByteGroup.SOD) ?: ByteArray(0)),
                chipPhoto = toBase64(faceImageBytes),
                fullName = "$firstName $lastName",
                birthDate = dateOfBirth,
                mrzDocumentType = documentType,
                documentNumber = documentNumber,
                sex = gender,
                issuingCountryCode = issuingAuthority,
                nationalityCode = nationality,
                personalNumber = personalNumber,
                lastName = lastName,
                firstName = firstName,
                birthPlace = placeOfBirth ?: "",
                expiryDate = documentExpiryDate
            )
        }

        /**
         * Notifies the server that the NFC step was skipped, then calls
         * [Listener.onFailure] with a suitable [ErrorInfo].
         */
        fun skipNfc(
            enterpriseService: JourneyClient,
            journeyId: String,
            nextRequiredAction: DocumentType,
            listener: Listener,
            error: ErrorInfo?
        ) {
            // TagLost and ChipReadError are not passed on as errors.
            val finalError = when (error?.code) {
                // TagLost and ChipReadError become null, so the server gets an empty message and
                // the listener gets the generic "Unknown error" LocalError instead of the library
                // code.
                OzoneErrorCode.TagLost.name,
                OzoneErrorCode.ChipReadError.name -> null
                else -> error
            }

            Logger.debug(TAG, "skipNfcCalled -> Called -> errorCode:${finalError?.code} message:${finalError?.message}")
            // The listener is notified in both callbacks, so every skip ends in exactly one
            // onFailure call whether or not the server accepted it.
            enterpriseService.skipNfc(
                reason = finalError?.message ?: "",
                journeyId = journeyId,
                listener = object : ResponseCallback<Void?> {
                    override fun onSuccess(response: Void?) {
                        Logger.debug(TAG, "skipNfcCalled -> Success")
                        listener.onFailure(finalError ?: LocalError(message = "Unknown error"), nextRequiredAction)
                    }

                    override fun onError(code: Int, message: String) {
                        Logger.debug(TAG, "skipNfcCalled -> Error -> Code: $code -> Message: $message")
                        listener.onFailure(finalError ?: LocalError(message = "Unknown error"), nextRequiredAction)
                    }
                }
            )
        }
    }

}

// ==========================================================================
// Named constants shared across the flow
// ==========================================================================

/** Result code with which OzoneUiActivity reports an error. */
internal const val NFC_ERROR = -481516234
