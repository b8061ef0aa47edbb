package chatbot.state

/**
 * The last ChatbotPath in ChatbotState.path decides the option and key flags.
 */
data class ChatbotPath(
    val title: String,
    val key: String = "",
    val showOptions: Boolean = false,
)
