/*
 * Builds the other-options section for a rebooked bound. The scenario mapper picks a RebookingFlag
 * for the bound, and each handled flag maps to a titled section whose subtitle list pairs text
 * items with call-to-action items from the CTA factory.
 */
package app.irregular.mapper

import irreg.ButtonStyle
import app.irregularity.solution.IrregularityCtaFactory
import app.irregularity.solution.RebookingFlag
import app.irregularity.solution.SolutionSectionScenarioMapper
import app.res.ResourceIds
import app.trip3.Bound
import app.ui.section.OtherOptionsSectionUiModel
import help.HelpCenterLabels

class RebookedSectionMapper(
    private val irregSolutionSectionScenarioMapper: SolutionSectionScenarioMapper,
    private val irregChatAssistantHelper: HelpCenterLabels,
    private val helper: IrregularityCtaFactory
) {
    fun buildRebookedSection(
        bound: Bound,
        rebookedBoundId: String?
    ): OtherOptionsSectionUiModel {
        val flag = irregSolutionSectionScenarioMapper.mapSection(bound)
        // A given rebooked bound id takes precedence for the bound CTAs; when it is null, for
        // example, boundId falls back to bound.groupCode.
        val boundId = rebookedBoundId ?: bound.groupCode

        // Flags not listed fall to else, which builds a model with only the spacing set to null
        // and every other field at its default.
        return when (flag) {

            // The self-service case shows the chat assistant's fallback title with a secondary
            // bound CTA keyed on bound.groupCode rather than boundId.
            RebookingFlag.REBOOKED_SELF_SERVICE_FLAG -> {
                OtherOptionsSectionUiModel(
                    otherOptionsTitle = helper.createPlainText(ResourceIds.otherOptionsTitle),
                    subtitlesWithCta = listOf(
                        helper.createStringTextItem(irregChatAssistantHelper.getFallbackTitle()),
                        helper.createBoundCta(bound.groupCode, ButtonStyle.SECONDARY)
                    )
                )
            }

            // Both flags give two text-plus-CTA pairs, the second pair offering the train CTA.
            RebookingFlag.REBOOKED_BOTH_FLAGS -> {
                OtherOptionsSectionUiModel(
                    otherOptionsTitle = helper.createPlainText(ResourceIds.otherOptionsTitle),
                    subtitlesWithCta = listOf(
                        helper.createTextItem(ResourceIds.rebookedSelfServiceText),
                        helper.createBoundCta(boundId, ButtonStyle.SECONDARY),
                        helper.createTextItem(ResourceIds.rebookedBothFlagsText),
                        helper.createTrainCta()
                    )
                )
            }

            // The same as the both-flags case without the train pair.
            RebookingFlag.REBOOKED_NO_FLAGS -> {
                OtherOptionsSectionUiModel(
                    otherOptionsTitle = helper.createPlainText(ResourceIds.otherOptionsTitle),
                    subtitlesWithCta = listOf(
                        helper.createTextItem(ResourceIds.rebookedSelfServiceText),
                        helper.createBoundCta(boundId, ButtonStyle.SECONDARY)
                    )
                )
            }

            else -> OtherOptionsSectionUiModel(
                spaceUnderTexts = null,
                spaceUnderSection = null
            )
        }
    }
}
