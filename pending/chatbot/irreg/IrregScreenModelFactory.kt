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
 * Assembles the irregularity screen from one collaborator per section, each fed the same bound.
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
    fun createScreenModel(irregBound: QuabeVel, bookingsData: IrregularBookingsData): IrregUiModel {
        return IrregUiModel(
            titleUiModel = titleUiModelFactory.buildMessage(irregBound, bookingsData),
            irregAffectedSectionUiModel = irregAffectedSectionUiModelFactory.map(irregBound, bookingsData),
            irregRebookedSectionUiModel = irregRebookedSectionFactory.toUiModel(irregBound, bookingsData),
            irregSolutionSectionUiModel = irregSolutionSectionUiModelFactory.createSection(irregBound, bookingsData),
            otherOptionsSectionUiModel = irregOtherOptionsSectionUiModelFactory.buildRebookedSection(irregBound, bookingsData.rebookedBoundId),
            irregMoreInfoSectionUiModel = irregMoreInfoSectionModelFactory.map(irregBound),
            irregRefundUiModel = irregRefundUiModelFactory.buildBookingsSpace(irregBound, bookingsData),
            irregularScenario = irregScenarioMapper.classify(irregBound)
        )
    }
}
