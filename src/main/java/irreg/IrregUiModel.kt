/*
 * Groups everything for one disruption: a title, one model each for the affected, rebooked,
 * solution, other-options, more-info and refund sections, and the DisruptionType scenario they
 * cover.
 */
package irreg

import app.flight.anomaly.DisruptionType
import app.ui.section.AffectedSectionUiModel
import app.ui.section.MoreInfoSectionUiModel
import app.ui.section.OtherOptionsSectionUiModel
import app.ui.section.RebookedSectionUiModel
import app.ui.section.RefundSectionUiModel
import app.ui.section.SolutionSectionUiModel

data class IrregUiModel(
    val title: IrregTextUiModel,
    val affectedSection: AffectedSectionUiModel,
    val rebookedSection: RebookedSectionUiModel,
    val solutionSection: SolutionSectionUiModel,
    val otherOptionsSection: OtherOptionsSectionUiModel,
    val moreInfoSection: MoreInfoSectionUiModel,
    val refundSection: RefundSectionUiModel,
    val scenario: DisruptionType
)
