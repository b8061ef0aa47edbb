/*
 * Turns a bound's disruption type and its self-service check-in and train options into one
 * RebookingFlag. Only the six listed disruption types lead to a result other than EMPTY. With the
 * solution-flags feature off, any of these types gives NON_REBOOKED_NO_FLAGS, even a rebooked one.
 */
package app.irregularity.solution

import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import app.config5.FeatureConfig
import app.trip3.Bound
import quabevel.CheckInMethod

class SolutionSectionScenarioMapper(
    private val irregScenarioMapper: DisruptionClassifier,
    private val featureConfig: FeatureConfig,
) {

    private val rebookingScenarios = listOf(
        DisruptionType.REBOOKING,
        DisruptionType.MISCONNECTED_WITH_REBOOKING,
        DisruptionType.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING
    )
    private val nonRebookingScenarios = listOf(
        DisruptionType.CANCELLED,
        DisruptionType.MISCONNECTED,
        DisruptionType.MISCONNECTED_AND_CANCELLED
    )

    fun mapSection(bound: Bound): RebookingFlag {
        val scenario = irregScenarioMapper.classify(bound)
        val isRebooked = scenario in rebookingScenarios
        // Rebooked scenarios count as cancelled too, so isCancelled covers all six listed types.
        val isCancelled = scenario in nonRebookingScenarios || isRebooked

        val hasSelfServiceCheckin = bound.hasIrregOption(CheckInMethod.SELF_SERVICE_CHECK_IN)
        val hasGoodForTrain = bound.hasIrregOption(CheckInMethod.GOOD_FOR_TRAIN)

        // The feature check comes before the rebooked check: a REBOOKING bound with self-service
        // only gives REBOOKED_SELF_SERVICE_FLAG with the feature on and NON_REBOOKED_NO_FLAGS with
        // it off.
        return when {
            isCancelled.not() -> RebookingFlag.EMPTY
            featureConfig.isSolutionFlagsEnabled().not() -> RebookingFlag.NON_REBOOKED_NO_FLAGS
            isRebooked -> rebookedFlags(hasSelfServiceCheckin, hasGoodForTrain)
            else -> nonRebookedFlags(hasSelfServiceCheckin, hasGoodForTrain)
        }
    }

    /**
     * Both options give REBOOKED_BOTH_FLAGS, self-service only gives REBOOKED_SELF_SERVICE_FLAG,
     * train only gives GOOD_FOR_TRAIN, and neither gives REBOOKED_NO_FLAGS.
     */
    private fun rebookedFlags(
        hasSelfServiceCheckin: Boolean,
        hasGoodForTrain: Boolean
    ): RebookingFlag {
        return if (hasSelfServiceCheckin && hasGoodForTrain) {
            RebookingFlag.REBOOKED_BOTH_FLAGS
        } else if (hasSelfServiceCheckin && hasGoodForTrain.not()) {
            RebookingFlag.REBOOKED_SELF_SERVICE_FLAG
        } else if (hasSelfServiceCheckin.not() && hasGoodForTrain) {
            RebookingFlag.GOOD_FOR_TRAIN
        } else {
            RebookingFlag.REBOOKED_NO_FLAGS
        }
    }

    /**
     * Same table as rebookedFlags with NON_REBOOKED results; train only still yields the shared
     * GOOD_FOR_TRAIN flag.
     */
    private fun nonRebookedFlags(
        hasSelfServiceCheckin: Boolean,
        hasGoodForTrain: Boolean
    ): RebookingFlag {
        return if (hasSelfServiceCheckin && hasGoodForTrain) {
            RebookingFlag.NON_REBOOKED_BOTH_FLAGS
        } else if (hasSelfServiceCheckin && hasGoodForTrain.not()) {
            RebookingFlag.NON_REBOOKED_SELF_SERVICE_FLAG
        } else if (hasSelfServiceCheckin.not() && hasGoodForTrain) {
            RebookingFlag.GOOD_FOR_TRAIN
        } else {
            RebookingFlag.NON_REBOOKED_NO_FLAGS
        }
    }
}
