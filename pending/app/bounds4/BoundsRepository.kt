package app.bounds4

import Qu.b_2
import app.trip3.QuabeVel

/**
 * Saving and clearing bounds both return b_2.
 */
interface BoundsRepository {
    fun saveBounds(
        bounds: List<QuabeVel>,
    ): b_2

    fun clear(): b_2
}
