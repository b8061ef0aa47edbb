package app.bounds4

import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Completable

/**
 * Saving and clearing bounds both return Completable.
 */
interface BoundsRepository {
    fun saveBounds(
        bounds: List<QuabeVel>,
    ): Completable

    fun clear(): Completable
}
