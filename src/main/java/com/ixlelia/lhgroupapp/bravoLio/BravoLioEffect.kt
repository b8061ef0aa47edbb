package com.ixlelia.lhgroupapp.bravoLio

/** One-off effects of the delayed-baggage screen, handled by the fragment. */
sealed interface BravoLioEffect {
    /** Leave the screen. */
    data object Close : BravoLioEffect

    /** Open the delayed-baggage report page. */
    data class OpenUrl(val url: String) : BravoLioEffect

    /** Open help and feedback. */
    data object OpenHelpAndFeedback : BravoLioEffect
}
