/*
 * Assembles the irregularity screen model by handing the bound to one mapper per section. Most
 * mappers also get the whole bookingsData. The other-options mapper gets only rebookedBoundId from
 * it, and the more-info mapper and the scenario classifier get the bound alone.
 */
package chatbot.irreg

import app.boardingpass.IrregularDorviLinModelMapper
import app.flight.anomaly.DisruptionClassifier
import app.helpscreen.IrregularUiMapper
import app.home.spaces.BookingsSpaceMapper
import app.irregular.mapper.RebookedSectionMapper
import irreg.IrregUiModel
import app.irregularity.IrregularityMessageFactory
import app.irregularity.solution.IrregularitySolutionSectionFactory
import app.rebooking.mapper.RebookingUiModelMapper
import app.trip3.IrregularBookingsData
import app.trip3.QuabeVel

/**
 * Each constructor parameter feeds exactly one model field, and parameter names differ from the
 * mapper types they hold, so match them through the calls in createScreenModel rather than by
 * name.
 */
class IrregScreenModelFactory(
    private val titleUiModelFactory: IrregularityMessageFactory,
    private val irregAffectedSectionUiModelFactory: IrregularDorviLinModelMapper,
    private val irregRebookedSectionFactory: RebookingUiModelMapper,
    private val irregSolutionSectionUiModelFactory: IrregularitySolutionSectionFactory,
    private val irregScenarioMapper: DisruptionClassifier,
    private val irregMoreInfoSectionModelFactory: IrregularUiMapper,
    private val irregOtherOptionsSectionUiModelFactory: RebookedSectionMapper,
    private val irregRefundUiModelFactory: BookingsSpaceMapper
) {
    /**
     * Calls each mapper once per invocation; the model holds nothing beyond these eight results.
     */
    fun createScreenModel(irregBound: QuabeVel, bookingsData: IrregularBookingsData): IrregUiModel {
        return IrregUiModel(
            title = titleUiModelFactory.buildMessage(irregBound, bookingsData),
            affectedSection = irregAffectedSectionUiModelFactory.map(irregBound, bookingsData),
            rebookedSection = irregRebookedSectionFactory.toUiModel(irregBound, bookingsData),
            solutionSection = irregSolutionSectionUiModelFactory.createSection(irregBound, bookingsData),
            otherOptionsSection = irregOtherOptionsSectionUiModelFactory.buildRebookedSection(irregBound, bookingsData.rebookedBoundId),
            moreInfoSection = irregMoreInfoSectionModelFactory.map(irregBound),
            refundSection = irregRefundUiModelFactory.buildBookingsSpace(irregBound, bookingsData),
            scenario = irregScenarioMapper.classify(irregBound)
        )
    }
}
