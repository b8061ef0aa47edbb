package bounds

import app.trip3.QuabeVel

/**
 * Callback that receives a list of bounds.
 */
interface BoundsCallback{
    /**
     * Each call delivers a whole list rather than single bounds.
     */
    fun notifyBounds(bounds:List<QuabeVel>)

}
