/*
 * Declares a callback that receives the list of bounds once loaded.
 */
package app.obriza

import app.trip3.QuabeVel

interface OnboardBoundsListener {
    fun onBoundsLoaded(bounds: List<QuabeVel>)
}
