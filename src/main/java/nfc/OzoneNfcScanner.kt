package nfc

import android.content.Intent
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient
import ozone.nfc.OzoneNfcFlow

/**
 * The journey's required NFC step for [journeyId]: the chip read is [flow]'s (OzoneUiActivity
 * through the flow's result launcher), uploaded with [enterpriseService].
 */
class OzoneNfcScanner(
    private val flow: OzoneNfcFlow,
    val enterpriseService: JourneyClient,
    val journeyId: String
) {
    fun startScan(responseUpload: EntryResponse, listener: OzoneNfcFlow.Listener, allowScreenshots: Boolean) =
        flow.start(responseUpload, allowScreenshots, enterpriseService, journeyId, listener)

    /** The flow's launcher is handed the chip read's result (the activity's result registry), so nothing is left here. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: OzoneNfcFlow.Listener) {}
}
