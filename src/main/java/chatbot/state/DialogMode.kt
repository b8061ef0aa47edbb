package chatbot.state

/**
 * ChatbotState.loading holds one of these, or null.
 */
enum class DialogMode {
    NORMAL,
    ELIGIBILITY,
}
