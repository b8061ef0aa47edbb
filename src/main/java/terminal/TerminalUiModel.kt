package terminal

import app.ui.tableitem.TableItemUiModel

/**
 * A terminal name plus its checkpoints, each shown as a table item.
 */
data class TerminalUiModel(
    val name: String,
    val checkpoints: List<TableItemUiModel>
)
