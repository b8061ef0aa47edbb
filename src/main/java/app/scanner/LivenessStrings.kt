/*
 * Groups string resource ids in one Kotlin object, each val taking its R.string id when the object
 * first initializes. The vals fall into the liveness progress and error texts, the capture quality
 * check texts, the triple scan texts, and the liveness instructions and titles.
 */
package app.scanner

/**
 * String resources of the document scan and the liveness check (titles, instructions, error and
 * progress texts), as the scanner screens read them.
 */
object LivenessStrings {
    /** Popup message of the check-in document scanner. */
    val SCANNER_TEXTS = R.string.SCANNER_TEXTS

    /**
     * Titles and messages come in pairs, one pair for the progress state and one for uploading.
     */
    val progressTitle = R.string.liveness_progress_title
    val progressMessage = R.string.liveness_progress_message
    val uploadingTitle = R.string.liveness_uploading_title
    val uploadingMessage = R.string.liveness_uploading_message
    val logoDescription = R.string.liveness_logo_description
    val timeoutTitle = R.string.liveness_timeout_title
    val failureTitle = R.string.liveness_failure_title
    val errorButtonPrimary = R.string.liveness_error_button_primary
    val errorButtonSecondary = R.string.liveness_error_button_secondary

    /**
     * One title and one description for each of the four image quality checks that ErrorAnimations
     * has an animation for: blur, glare, low resolution and full document.
     */
    val blurTitle = R.string.capture_blur_title
    val blurDescription = R.string.capture_blur_description
    val glareTitle = R.string.capture_glare_title
    val glareDescription = R.string.capture_glare_description
    val lowResolutionTitle = R.string.capture_low_resolution_title
    val lowResolutionDescription = R.string.capture_low_resolution_description
    val fullDocumentTitle = R.string.capture_full_document_title
    val fullDocumentDescription = R.string.capture_full_document_description

    /** Formatted with the number of the current attempt. */
    val remainingAttempts = R.string.triple_scan_remaining_attempts
    val title = R.string.triple_scan_title
    val message = R.string.triple_scan_message

    /**
     * The upper-case vals keep the exact name of their string resource, unlike the camel-case ones
     * above, which drop the liveness_ or capture_ prefix.
     */
    val INSTRUCTIONS_DESCRIPTION = R.string.INSTRUCTIONS_DESCRIPTION
    val TILT_UP_INSTRUCTION = R.string.TILT_UP_INSTRUCTION
    val TILT_DOWN_INSTRUCTION = R.string.TILT_DOWN_INSTRUCTION
    val TILT_LEFT_INSTRUCTION = R.string.TILT_LEFT_INSTRUCTION
    val TILT_RIGHT_INSTRUCTION = R.string.TILT_RIGHT_INSTRUCTION
    val SMILE_INSTRUCTION = R.string.SMILE_INSTRUCTION
    val FROWN_INSTRUCTION = R.string.FROWN_INSTRUCTION
    val TILT_STRAIGHT_INSTRUCTION = R.string.TILT_STRAIGHT_INSTRUCTION
    val NO_ACTION_INSTRUCTION = R.string.NO_ACTION_INSTRUCTION
    val HALFWAY_TITLE = R.string.HALFWAY_TITLE
    val SMILE_HALFWAY_TITLE = R.string.SMILE_HALFWAY_TITLE
    val FROWN_HALFWAY_TITLE = R.string.FROWN_HALFWAY_TITLE
    val START_BUTTON_TEXT = R.string.START_BUTTON_TEXT
    val START_BUTTON_DISABLED_TEXT = R.string.START_BUTTON_DISABLED_TEXT
}
