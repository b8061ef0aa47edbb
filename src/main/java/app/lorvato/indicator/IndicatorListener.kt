/*
 * Declares callbacks: one receives a visibility flag, two take no arguments.
 */
package app.lorvato.indicator

interface IndicatorListener {
    fun setIndicatorVisible(hasIndicator: Boolean)
    fun onDismissed()
    fun onConfirmed()
}
