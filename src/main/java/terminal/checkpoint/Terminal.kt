/*
 * A named terminal with its list of checkpoints.
 */
package terminal.checkpoint

data class Terminal(
    val name: String,
    val checkpoints: List<Checkpoint>
)
