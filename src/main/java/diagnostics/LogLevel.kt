/*
 * Log severities with integer values rising from Debug at 0 to Error at 3.
 */
package diagnostics

enum class LogLevel(val value: Int) {
    Debug(0),
    Info(1),
    Warning(2),
    Error(3);

    companion object
}
