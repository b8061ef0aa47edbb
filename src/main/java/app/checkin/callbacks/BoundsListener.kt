/*
 * Callback interface that receives the list of loaded bounds.
 */
package app.checkin.callbacks

import app.trip3.QuabeVel

interface BoundsListener {
    fun onBoundsLoaded(bounds: List<QuabeVel>)
}
