/*
 * Holds at most one scanned, decoded certificate between decoding and storing. decode sends the
 * raw QR text to the decoding API on the network scheduler and keeps the response.
 * storeScannedCertificate writes it together with the ids to replace and then clears it, while
 * discardScannedCertificate clears it without storing. All result callbacks run on the main
 * thread.
 */
package certificate

import androidx.lifecycle.ViewModel
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateDecodingApi
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateDecodingRequest
import com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateDecodingResponse
import documents.StoredCertificate
import documents.TravelDocumentsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import schedulers.CoreSchedulers

/**
 * A vaccination certificate page's state: the stored certificate, and the one scanned and decoded
 * by the backend that waits to replace another stored certificate.
 */
class VaccinationCertificateViewModel(
    private val repository: TravelDocumentsRepository,
    private val certificateDecodingApi: CertificateDecodingApi,
    private val coreSchedulers: CoreSchedulers,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    var scannedCertificate: CertificateDecodingResponse? = null
        private set

    fun certificate(id: UUID): StoredCertificate? = repository.findCertificate(id)

    /**
     * Blocks the calling thread until the repository's certificates stream emits its first list,
     * then drops the given id.
     */
    fun otherCertificateIds(id: UUID): List<UUID> = repository.certificates().blockingFirst().map { it.id }.filter { it != id }

    fun decode(rawQrCode: String, onDecoded: (CertificateDecodingResponse) -> Unit, onFailed: (Throwable) -> Unit) {
        // The response is kept before onDecoded runs, so the callback can already store it.
        disposables.add(
            certificateDecodingApi.decodeCertificate(CertificateDecodingRequest(rawQrCode))
                .subscribeOn(coreSchedulers.networkIO())
                .observeOn(coreSchedulers.mainThread())
                .subscribe({ scannedCertificate = it; onDecoded(it) }, onFailed)
        )
    }

    fun discardScannedCertificate() {
        scannedCertificate = null
    }

    fun storeScannedCertificate(id: UUID, replacing: List<UUID>, onStored: () -> Unit) {
        // Does nothing, and does not call onStored, when no certificate is waiting because none
        // was decoded or it was discarded.
        val decoded = scannedCertificate ?: return
        disposables.add(
            repository.storeCertificate(id, decoded, replacing)
                .subscribeOn(coreSchedulers.diskIO())
                .observeOn(coreSchedulers.mainThread())
                .subscribe { scannedCertificate = null; onStored() }
        )
    }

    fun delete(id: UUID, onDeleted: () -> Unit) {
        disposables.add(
            repository.deleteCertificate(id)
                .subscribeOn(coreSchedulers.diskIO())
                .observeOn(coreSchedulers.mainThread())
                .subscribe(onDeleted)
        )
    }

    override fun onCleared() {
        // Disposes pending requests, so their callbacks no longer reach a page whose view model is
        // gone.
        disposables.clear()
    }
}
