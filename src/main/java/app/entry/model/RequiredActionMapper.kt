/*
 * Turns a required-action string into a DocumentType. The text before the first ':' picks the
 * type, or the whole string when it has no ':', so "NONE" gives None. The whole string is also
 * searched for attempt markers.
 */
package app.entry.model

import app.entry.model.result.AttemptState
import app.entry.model.result.DocumentType

fun String.toRequiredAction(useOzone: Boolean = false): DocumentType {
    // SECONDSCAN is checked first, so a string holding both markers counts as the second attempt;
    // a string with no marker counts as the first attempt.
    val attemptState = when {
        contains("SECONDSCAN") -> AttemptState.REQUIRED_ACTION_SECOND_ATTEMPT
        contains("THIRDSCAN") -> AttemptState.REQUIRED_ACTION_THIRD_ATTEMPT
        else -> AttemptState.REQUIRED_ACTION_FIRST_ATTEMPT
    }

    // The part before the first ':' selects the document type
    val actionType = this.substringBefore(":")
    val documentType = when (actionType) {
        "LIVENESS" -> DocumentType.Liveness
        "DATACHECKS" -> DocumentType.DataChecks
        "SELFIE" -> DocumentType.Selfie
        "BACKSIDE" -> DocumentType.BackSide
        "FRONTSIDE" -> DocumentType.FrontSide
        "NFC" -> DocumentType.Nfc
        "NONE" -> DocumentType.None
        "ADDRESSDOCUMENT" -> DocumentType.AddressDocument
        "PASSIVE_LIVENESS" -> DocumentType.PassiveLiveness
        // Guess: the text of the journey's end step (its result is fetched); the tree names none.
        "COMPLETE" -> DocumentType.Complete
        else -> DocumentType.Unrecognized
    }
    // Retry is true only for second or third attempts, and setAction gets the whole input. For
    // example, "NFC:THIRDSCAN" gives Nfc with action "NFC:THIRDSCAN", retry true and the third
    // attempt.
    return documentType.apply {
        setRetry(attemptState == AttemptState.REQUIRED_ACTION_SECOND_ATTEMPT ||
                attemptState == AttemptState.REQUIRED_ACTION_THIRD_ATTEMPT)
        setAction(this@toRequiredAction)
        setUseOzone(useOzone)
        setAttemptState(attemptState)
    }
}
