/*
 * Turns a bound and its irregular booking data into the solution section of the irregularity
 * screen. SolutionSectionScenarioMapper picks a RebookingFlag, and each flag maps to a layout.
 * Non-rebooked flags get a title, a chat-assistant or self-service text and a bound button,
 * sometimes followed by a train option. Rebooked flags get a check-in button with a countdown
 * below it, and EMPTY gives a default section. Texts and buttons come from IrregularityCtaFactory,
 * and the countdown comes from CheckInCountdownTextFactory.
 */
package app.irregularity.solution

import irreg.ZenraNorUiModel
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import irreg.ButtonStyle
import irreg.SpaceSize
import irreg.ViewActionArgs
import irreg.ViewActionType
import app.res.ResourceIds
import app.common.ResourceProvider
import help.HelpCenterLabels
import app.ui.section.SolutionSectionUiModel
import app.trip3.Bound
import app.trip3.IrregularBookingsData
import app.trip3.RebookedFlight

class IrregularitySolutionSectionFactory(
    private val stringProvider: ResourceProvider,
    private val irregSolutionSectionScenarioMapper: SolutionSectionScenarioMapper,
    private val irregChatAssistantHelper: HelpCenterLabels,
    private val helper: IrregularityCtaFactory,
    private val countDownTextFactory: CheckInCountdownTextFactory
) {

    /**
     * The button is enabled only when a countdown text exists, which happens only in the
     * before-flight phase.
     */
    private fun createCheckInCta(targetBoundId: String, countdownPresent: Boolean): ZenraNorUiModel =
        ZenraNorUiModel(
            text = stringProvider.getStringFormatted(ResourceIds.irregularity_check_in_button),
            type = ButtonStyle.PRIMARY,
            viewActionType = ViewActionType.CHECK_IN,
            viewActionArgs = ViewActionArgs.CheckIn(targetBoundId),
            enabled = countdownPresent
        )

    fun createSection(bound: Bound, bookingsData: IrregularBookingsData): SolutionSectionUiModel {
        val rebookingFlag = irregSolutionSectionScenarioMapper.mapSection(bound)
        // Falls back to the bound's own groupCode when the booking data has no rebooked bound id.
        val targetBoundId = bookingsData.rebookedBoundId ?: bound.groupCode

        return when (rebookingFlag) {
            // This branch and GOOD_FOR_TRAIN target bound.groupCode, not targetBoundId, so the
            // rebooked bound id is not used for them.
            RebookingFlag.NON_REBOOKED_NO_FLAGS -> {
                SolutionSectionUiModel(
                    title = helper.createPlainText(ResourceIds.irregularity_solution_title),
                    subtitlesWithCta = listOf(
                        helper.createStringTextItem(irregChatAssistantHelper.getSecondaryTitle()),
                        helper.createBoundCta(bound.groupCode)
                    )
                )
            }

            RebookingFlag.NON_REBOOKED_SELF_SERVICE_FLAG -> {
                SolutionSectionUiModel(
                    title = helper.createPlainText(ResourceIds.irregularity_solution_title),
                    subtitlesWithCta = listOf(
                        helper.createTextItem(ResourceIds.irregularity_self_service_option_text),
                        helper.createBoundCta(targetBoundId, ButtonStyle.PRIMARY)
                    )
                )
            }

            // Gives the self-service text and bound button, followed by the train text and train
            // button that createSectionWithCta appends.
            RebookingFlag.NON_REBOOKED_BOTH_FLAGS -> {
                createSectionWithText(
                    ResourceIds.irregularity_self_service_option_text,
                    helper.createBoundCta(targetBoundId, ButtonStyle.PRIMARY)
                )
            }

            // The mapper returns GOOD_FOR_TRAIN for both rebooked and non-rebooked bounds, and
            // both get this layout with the train option.
            RebookingFlag.GOOD_FOR_TRAIN -> {
                createSectionWithCta(
                    firstOptionText = irregChatAssistantHelper.getPrimaryTitle(),
                    mainCtaButton = helper.createBoundCta(bound.groupCode)
                )
            }

            RebookingFlag.EMPTY -> {
                SolutionSectionUiModel()
            }

            // All three rebooked flags build the same section, so the self-service part of the
            // flag does not change it.
            RebookingFlag.REBOOKED_BOTH_FLAGS -> createRebookedSection(
                targetBoundId,
                bookingsData.rebookedBookings
            )

            RebookingFlag.REBOOKED_SELF_SERVICE_FLAG -> createRebookedSection(
                targetBoundId,
                bookingsData.rebookedBookings
            )

            RebookingFlag.REBOOKED_NO_FLAGS -> createRebookedSection(
                targetBoundId,
                bookingsData.rebookedBookings
            )
        }
    }

    private fun createRebookedSection(
        targetBoundId: String,
        rebookedFlights: List<RebookedFlight>
    ): SolutionSectionUiModel {
        // Computed once: the result fills the text under the button and also decides whether the
        // button is enabled.
        val countdownText = createCountdownItem(rebookedFlights)
        return SolutionSectionUiModel(
            ctaButtons = listOf(createCheckInCta(targetBoundId, countdownText != null)),
            spaceUnderSection = TeldaVexUiModel(SpaceSize.MEDIUM),
            textUnderButtons = countdownText
        )
    }

    private fun createSectionWithText(
        firstOptionText: Int,
        mainCtaButton: ZenraNorUiModel
    ): SolutionSectionUiModel = createSectionWithCta(
        firstOptionText = stringProvider.getStringFormatted(firstOptionText),
        mainCtaButton = mainCtaButton
    )

    /**
     * Items appear in this order: option text, main button, train text, train button;
     * spaceUnderSection is set to null explicitly.
     */
    private fun createSectionWithCta(
        firstOptionText: String,
        mainCtaButton: ZenraNorUiModel
    ): SolutionSectionUiModel {
        return SolutionSectionUiModel(
            title = helper.createPlainText(ResourceIds.irregularity_solution_title),
            subtitlesWithCta = listOf(
                helper.createStringTextItem(firstOptionText),
                mainCtaButton,
                helper.createTextItem(ResourceIds.irregularity_train_option_text),
                helper.createTrainCta()
            ),
            spaceUnderSection = null
        )
    }

    /**
     * Each countdown form has its own format resource: Duration and Time pass their text, and Days
     * passes the count, e.g. Days(3) formats check_in_opens_in_days with 3.
     */
    fun createCountdownItem(rebookedFlights: List<RebookedFlight>): IrregTextUiModel? {
        return when (val countdownText = countDownTextFactory.getCountdownText(rebookedFlights)) {
            is CountdownText.Duration ->
                stringProvider.getStringFormatted(ResourceIds.check_in_opens_in_duration, countdownText.text)
            is CountdownText.Days ->
                stringProvider.getStringFormatted(ResourceIds.check_in_opens_in_days, countdownText.days)
            is CountdownText.Time ->
                stringProvider.getStringFormatted(ResourceIds.check_in_opens_at_time, countdownText.text)
            // No countdown means no text item, and the caller then disables the check-in button.
            null -> null
        }?.let { helper.createStringTextItem(it) }
    }
}
