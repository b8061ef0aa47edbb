/*
 * Codes for action problems, each carrying a fixed integer value, NONE being 0.
 */
package diagnostics

enum class ActionIssue(val value: Int) {
    NONE(0),
    TIMEOUT_ACTIONS(1),
    BAD_ACTIONS(2),
    JUMPS_DETECTED(3),
    FAILED_EXPRESSIONS(4);

    companion object
}
