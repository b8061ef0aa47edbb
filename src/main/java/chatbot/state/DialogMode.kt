package chatbot.state

/**
 * State.loading holds one of these, or null.
 */
enum class DialogMode {
    NORMAL,
    ELIGIBILITY,
}
