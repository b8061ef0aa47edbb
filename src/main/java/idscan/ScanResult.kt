/*
 * Outcome of one scan request: a mapped document, camera permission refused, or a scan that was
 * cancelled or failed.
 */
package idscan

import com.ixlelia.lhgroupapp.idscan.ScannedDocument

sealed class ScanResult {

    data class Completed(val document: ScannedDocument) : ScanResult()

    object PermissionDenied : ScanResult()

    object Cancelled : ScanResult()
}
