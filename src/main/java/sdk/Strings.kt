/*
 * Maps each text role of the customer journey screen to a string resource id. Several roles point
 * at ids whose names come from the scanner, liveness or camera resources, not from
 * journey-specific ones.
 */
package sdk

import com.ixlelia.lhgroupapp.R

/** String resources of the customer journey screen. */
object Strings {
    val frontScanMessage = R.string.DEFAULT_TITLE
    val infoDialogTitle = R.string.camera_info
    val infoDialogMessage = R.string.HELP_POPUP
    val fragmentTransactionFailed = R.string.journey_fragment_transaction_failed
    val retryButton = R.string.liveness_error_button_primary
    val cancelButton = R.string.cancelButton
    val passiveLivenessDescription = R.string.liveness_logo_description
    val manualCaptureAnnouncement = R.string.status_manual
}
