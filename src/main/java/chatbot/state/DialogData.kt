package chatbot.state

/**
 * Defaults are a hidden dialog with an empty phone number, as in ChatbotState.
 */
data class DialogData(
    val showDialog: Boolean = false,
    val phoneNumber: String = "",
)
