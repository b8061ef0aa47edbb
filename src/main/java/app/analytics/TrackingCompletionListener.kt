/*
 * Single-method callback interface whose onCompleted takes no arguments and returns nothing.
 */
package app.analytics

interface TrackingCompletionListener {
    fun onCompleted()
}
