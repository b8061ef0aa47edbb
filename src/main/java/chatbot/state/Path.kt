package chatbot.state

/**
 * The last Path in State.path decides the option and key flags.
 */
data class Path(
    val title: String,
    val key: String = "",
    val showOptions: Boolean = false,
)
