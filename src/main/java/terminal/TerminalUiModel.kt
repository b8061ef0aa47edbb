package terminal

import app.ui.tableitem.TableItemUiModel

/**
 * A terminal name plus its checkpoints, each shown as a table item.
 */
data class TerminalUiModel(
    val name: String,
    val checkpoints: List<TableItemUiModel>
) {
    /** The name shown in the terminal picker. */
    val terminalName: String get() = name

    /** One row per checkpoint, in list order. */
    fun waitingTimes(): List<TableItemUiModel> = checkpoints
}
