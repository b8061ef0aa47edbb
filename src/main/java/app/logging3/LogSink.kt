/*
 * Logging contract with four levels; each takes a message plus variadic format arguments, and
 * logError also takes a nullable throwable.
 */
package app.logging3

interface LogSink {
    fun logInfo(message: String, vararg args: Any?)
    fun logWarning(message: String, vararg args: Any?)
    fun logError(t: Throwable?, message: String, vararg args: Any?)
    fun logDebug(message: String, vararg args: Any?)
}
