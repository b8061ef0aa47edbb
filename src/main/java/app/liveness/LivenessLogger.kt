/*
 * Supplies the log tag for liveness logging: the fragment's simple class name.
 */
package app.liveness

object LivenessLogger {
    val tag = LivenessFragment::class.java.simpleName
}
