/*
 * Callback with no arguments and no result.
 */
package app.callback2

interface VoidAction {
    fun invoke()
}
