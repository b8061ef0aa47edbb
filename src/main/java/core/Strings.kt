/*
 * Holds string resource ids for the customer journey's screens: titles and messages for
 * definitions loading, upload, processing and each scan step, plus the unauthorised, SSL and
 * data-check errors.
 */
package core

import com.ixlelia.lhgroupapp.R

/** String resources of the customer journey's steps, dialogs and errors. */
object Strings {
    /**
     * Each value is an Int id from the app's R class, not text; callers resolve it through a
     * Context or Resources.
     */
    val UNAUTHORISED_MESSAGE = R.string.journey_unauthorised_message
    val SSL_ERROR_MESSAGE = R.string.journey_ssl_error_message
    val JOURNEY_DEFINITIONS_TITLE = R.string.journey_definitions_title
    val JOURNEY_DEFINITIONS_MESSAGE = R.string.journey_definitions_message
    val UPLOADING_TITLE = R.string.liveness_uploading_title
    val UPLOADING_MESSAGE = R.string.liveness_uploading_message
    val PROCESSING_TITLE = R.string.journey_processing_title
    val PROCESSING_MESSAGE = R.string.PROGRESS_MESSAGE
    val SCAN_FRONT = R.string.DEFAULT_TITLE
    val SCAN_BACK = R.string.back_side_help_title
    val SCAN_RETRY = R.string.journey_scan_retry
    val SCAN_SELFIE = R.string.SELFIE_TITLE
    val SCAN_ADDRESS = R.string.SELFIE_TITLE
    val SCAN_ADDRESS_HINT = R.string.TILT_STRAIGHT_INSTRUCTION
    val DATA_CHECKS_ERROR = R.string.journey_data_checks_error
    val SCAN_A4 = R.string.PROOF_OF_ADDRESS_TITLE
}
