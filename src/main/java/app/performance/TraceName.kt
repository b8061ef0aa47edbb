/*
 * Closed set of trace names, each carrying the string tag for its trace.
 */
package app.performance

sealed class TraceName(val tag: String) {
    companion object
}
