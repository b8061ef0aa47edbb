/*
 * Wires a vaccination certificate page to its host and view model, and attach must come before
 * start or any handler, since every step reads the host. start sets the button actions, shows the
 * certificate stored under the page's id and decodes a QR code left in StateHolder. The host's
 * dialogs report the user's answer back through the on-Confirmed and on-Aborted methods.
 */
package certificate

import app.R
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateValidationStatus
import databinding.FragmentVaccinationCertificateBinding
import documents.StoredCertificate
import state.StateHolder

/**
 * Runs a vaccination certificate page: shows the stored certificate, decodes a QR code the scanner
 * handed back (StateHolder) and stores it, asking first before it replaces another certificate;
 * deletes the certificate once confirmed.
 */
class VaccinationCertificateUiComponent(private val stateHolder: StateHolder) {

    interface Host {
        val binding: FragmentVaccinationCertificateBinding
        val viewModel: VaccinationCertificateViewModel
        val args: VaccinationCertificateFragmentArgs

        fun openQrCodeScanner()
        fun openInfoPage()
        fun showReplaceCertificateDialog()
        fun navigateBack()
        fun showDeleteCertificateDialog()
        fun closeScreen()
        fun finishFlow()
        fun showCancelCertificateDialog()
    }

    private lateinit var host: Host

    /**
     * Read from the navigation arguments on each use.
     */
    private val certificateId get() = host.args.certificateId

    fun attach(host: Host) {
        this.host = host
    }

    fun start() = with(host.binding) {
        scanButton.setOnClickListener { host.openQrCodeScanner() }
        infoButton.setOnClickListener { host.openInfoPage() }
        deleteButton.setOnClickListener { host.showDeleteCertificateDialog() }
        closeButton.setOnClickListener {
            // Closing while a decoded certificate still waits to be stored asks first; otherwise
            // the page just goes back.
            if (host.viewModel.scannedCertificate != null) host.showCancelCertificateDialog() else host.navigateBack()
        }
        show(host.viewModel.certificate(certificateId))
        stateHolder.take<String>(StateHolder.SCANNED_QR_CODE)?.let(::decode)
    }

    private fun decode(rawQrCode: String) {
        // With no other stored certificate, such as for a first one, the decoded certificate is
        // stored at once with nothing to replace; otherwise the replace dialog decides. A failed
        // decode keeps the holder name and only swaps the details for an error text.
        host.viewModel.decode(rawQrCode, onDecoded = {
            if (host.viewModel.otherCertificateIds(certificateId).isEmpty()) store(emptyList()) else host.showReplaceCertificateDialog()
        }, onFailed = {
            host.binding.certificateDetails.setText(R.string.vaccination_certificate_decoding_failed)
        })
    }

    private fun store(replacing: List<java.util.UUID>) {
        // Once stored, the page reloads the certificate from the repository rather than showing
        // the scanned response.
        host.viewModel.storeScannedCertificate(certificateId, replacing) { show(host.viewModel.certificate(certificateId)) }
    }

    private fun show(stored: StoredCertificate?) = with(host.binding) {
        // Delete is enabled only when a certificate is stored; with none, both text fields are
        // cleared.
        deleteButton.isEnabled = stored != null
        if (stored == null) {
            holderName.text = ""
            certificateDetails.text = ""
            return@with
        }
        val data = stored.certificate.data
        val context = root.context
        holderName.text = listOfNotNull(data.person.firstName, data.person.lastName).joinToString(" ")
        val vaccinations = data.vaccinations.map {
            context.getString(R.string.vaccination_certificate_vaccination, it.targetedDisease?.display.orEmpty(),
                it.medicinalProduct?.display.orEmpty(), it.dateOfVaccination?.toString().orEmpty())
        }
        // Only a VALID status shows an expiry date; any other status shows the enum name of the
        // invalidity reason.
        val validity = if (data.validity.status == CertificateValidationStatus.VALID) {
            context.getString(R.string.travel_documents_valid_until, data.validity.expiryDate?.toLocalDate()?.toString().orEmpty())
        } else {
            context.getString(R.string.travel_documents_invalid, data.validity.invalidityReason.name)
        }
        certificateDetails.text = (vaccinations + validity).joinToString("\n")
    }

    /**
     * The new certificate replaces every other stored certificate, as listed at the moment of
     * confirmation.
     */
    fun onReplaceCertificateConfirmed() = store(host.viewModel.otherCertificateIds(certificateId))

    fun onReplaceCertificateAborted() {
        host.viewModel.discardScannedCertificate()
    }

    fun onDeleteCertificateConfirmed() {
        host.viewModel.delete(certificateId) { host.closeScreen() }
    }

    fun onCancelCertificateConfirmed() {
        host.viewModel.discardScannedCertificate()
        host.finishFlow()
    }

    fun onCancelCertificateAborted() {}
}
