/*
 * Turns a scan result into the web message's scan response. A Completed result gives status "OK"
 * and the document's id; any other result gives "FAILURE" and an empty documentId.
 */
package app.checkin.scan

import com.ixlelia.lhgroupapp.checkin.data.once.message.ONCECheckInWebMessage
import idscan.ScanResult

class ScanDocumentMapper {
    fun toResponse(param: ScanResult): ONCECheckInWebMessage.ScanDocumentResponse = when (param) {
        is ScanResult.Completed -> ONCECheckInWebMessage.ScanDocumentResponse(status = ScanStatus.SUCCESS.value, documentId = param.document.id)
        else -> ONCECheckInWebMessage.ScanDocumentResponse(status = ScanStatus.FAILURE.value, documentId = "")
    }
}
