package nfc

import android.app.Activity
import android.content.Intent
import app.entry.action.DocumentType
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import com.gbgplc.idscan.ozone.Ozone
import com.gbgplc.idscan.ozone.error.OzoneError
import com.gbgplc.idscan.ozone.error.OzoneErrorCode
import com.gbgplc.idscan.ozone.model.OzoneInputData
import com.gbgplc.idscan.ozoneui.OzoneUiActivity
import network.callbacks.ResponseCallback
import ozone.nfc.LocalError
import ozone.nfc.NFC_ERROR
import ozone.nfc.OzoneNfcFlow

/**
 * The journey's required NFC step, run through the activity's own result callback: the chip is
 * read by OzoneUiActivity (started for a result), the result is handed back through
 * [handleActivityResult] and uploaded for [journeyId].
 */
class OzoneNfcScanner(
    private val activity: Activity,
    val enterpriseService: JourneyClient,
    val journeyId: String
) {
    private lateinit var nextRequiredAction: DocumentType

    fun startScan(responseUpload: EntryResponse, listener: OzoneNfcFlow.Listener, allowScreenshots: Boolean) {
        nextRequiredAction = responseUpload.getNextAction()
        val data = responseUpload.getEntryData()
        val documentNumber = data?.get("ExtractedFields.DocumentNumber")
        val dateOfBirth = data?.get("ExtractedFields.BirthDate")?.drop(2)?.replace("-", "")
        val expiryDate = data?.get("ExtractedFields.ExpiryDate")?.drop(2)?.replace("-", "")
        if (documentNumber.isNullOrEmpty() || dateOfBirth.isNullOrEmpty() || expiryDate.isNullOrEmpty()) {
            OzoneNfcFlow.skipNfc(enterpriseService, journeyId, nextRequiredAction, listener, LocalError(message = "Access data is null or empty"))
            return
        }
        val intent = Intent(activity, OzoneUiActivity::class.java)
            .putExtra("inputData", OzoneInputData(documentNumber, dateOfBirth, expiryDate, allowScreenshots))
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: OzoneNfcFlow.Listener) {
        if (requestCode != REQUEST_CODE) return
        when (resultCode) {
            Activity.RESULT_OK -> {
                val nfcData = Ozone.readNfcData
                if (nfcData == null) {
                    OzoneNfcFlow.skipNfc(enterpriseService, journeyId, nextRequiredAction, listener, OzoneNfcFlow.toErrorInfo(OzoneError(OzoneErrorCode.Unknown)))
                    return
                }
                enterpriseService.submitOzone(
                    ozoneRequest = with(OzoneNfcFlow) { nfcData.toUploadRequest() },
                    journeyId = journeyId,
                    listener = object : ResponseCallback<Void?> {
                        override fun onSuccess(response: Void?) {
                            listener.onSuccess(nextRequiredAction)
                        }

                        override fun onError(code: Int, message: String) {
                            OzoneNfcFlow.skipNfc(enterpriseService, journeyId, nextRequiredAction, listener,
                                LocalError(code = code.toString(), message = "Server returned: $code, $message"))
                        }
                    }
                )
            }
            NFC_ERROR -> {
                @Suppress("DEPRECATION")
                val error = data?.getSerializableExtra("code") as OzoneError? ?: OzoneError(OzoneErrorCode.Unknown)
                listener.onFailure(OzoneNfcFlow.toErrorInfo(error), nextRequiredAction)
            }
        }
    }

    private companion object {
        const val REQUEST_CODE = 4816
    }
}
