/*
 * Blocking processing of QuabeVel bounds; implementations may throw InterruptedException.
 */
package bounds

import app.trip3.QuabeVel

interface BlockingBoundsHandler{
    @Throws(InterruptedException::class)
    fun processBounds(bounds:List<QuabeVel>)
}
