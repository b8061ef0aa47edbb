/*
 * Turns the outgoing ONCE check-in replies into JSON strings wrapped in a Single: capabilities,
 * scan results and document transfer status. Each method builds the message object and serializes
 * it through the shared adapter. That adapter yields an empty string, not an error, when
 * serialization throws.
 */
package app.checkin.once

import app.checkin.scan.ScanDocumentMapper
import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import idscan.ScanResult
import io.reactivex.rxjava3.core.Single
import app.enums.TransferStatus

class OnceCheckInMessageEncoder(
  private val onceCheckInWebMessageAdapter: OnceCheckInWebMessageAdapter,
  private val scanDocumentResponseMapper: ScanDocumentMapper
) {

  fun encodeCapabilitiesResponse(capabilities: List<String>): Single<String> =
      Single.just(ONCECheckInWebMessage.CapabilitiesResponse(capabilities))
          .map { onceCheckInWebMessageAdapter.serialize(it) }

  /**
   * Single.just evaluates its argument at once, so the scan result is mapped when this method is
   * called rather than on subscription. A mapper exception therefore reaches the caller directly.
   */
  fun encodeScanDocumentResponse(scanResult: ScanResult): Single<String> =
      Single.just(scanDocumentResponseMapper.toResponse(scanResult))
          .map { onceCheckInWebMessageAdapter.serialize(it) }

  fun encodeDocumentRequestStatus(
    docId: String,
    sessionId: String,
    transferStatus: TransferStatus
  ): Single<String> =
      Single.just(ONCECheckInWebMessage.DocumentRequestStatus(docId, sessionId, transferStatus))
          .map { onceCheckInWebMessageAdapter.serialize(it) }
}
