/*
 * Pairs a message type and code with an eligibility result and optional message text.
 */
package helpcenter

data class HelpCenterMessageModel(
    val type: MessageType,
    val code: String,
    val result: EligibilityStatus,
    val message: String?
) {

    /**
     * Each enum offers NONE beside its two specific values.
     */
    enum class EligibilityStatus {
        ELIGIBLE,
        INELIGIBLE,
        NONE
    }

    enum class MessageType {
        ELIGIBILITY_REFUND,
        ELIGIBILITY_REBOOKING,
        NONE
    }
}
