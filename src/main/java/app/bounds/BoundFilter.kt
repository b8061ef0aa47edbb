/*
 * Contract for narrowing bounds to upcoming or current ones and for choosing the next bound.
 */
package app.bounds

import app.trip3.QuabeVel

interface BoundFilter {
    fun filterUpcomingBounds(allBounds: List<QuabeVel>): List<QuabeVel>
    fun selectNextBound(upcomingBounds: List<QuabeVel>): QuabeVel
    fun filterCurrentBounds(allBounds: List<QuabeVel>): List<QuabeVel>
}
