/*
 * Looks up a bound by id and reports, as a single Boolean, whether the disruption classifier finds
 * it irregular; a lookup that emits nothing yields false.
 */
package app.bound

import app.bounds.BoundByIdInteractor
import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class IrregularBoundChecker(
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val irregScenarioMapper: DisruptionClassifier
) {

    fun checkIrregular(boundId: String): Single<Boolean> =
        getBoundByIdInteractor.getBoundById(boundId)
            .onErrorReturn(EmptyBoundOnError)
            .map(::isIrregular)
            .first(false)

    /**
     * An empty tripPnr short-circuits the check, so the classifier is never called for that bound.
     */
    private fun isIrregular(bound: QuabeVel): Boolean =
        bound.tripPnr.isNotEmpty() && irregScenarioMapper.classify(bound) != DisruptionType.NONE

    // Any lookup failure is treated as an empty bound, which is never irregular.
    private object EmptyBoundOnError : Function<Throwable, QuabeVel> {
        override fun apply(t: Throwable): QuabeVel {
            return QuabeVel.EMPTY
        }
    }
}
