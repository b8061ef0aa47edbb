/*
 * Builds the "more info" section model for a QuabeVel, letting DisruptionClassifier decide whether
 * the section has content. For DisruptionType.NONE the section is empty. Every other type gets a
 * localized header, a small spacer and two links, FAQ first and then passenger rights, both with
 * no arguments. Text is read from ResourceProvider each time map builds content.
 */
package app.helpscreen

import app.common.ResourceProvider
import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import irreg.SpaceSize
import irreg.ViewActionArgs
import irreg.ViewActionType
import app.res.AppVersion
import app.res.ResourceIds
import app.trip3.QuabeVel
import app.ui.section.MoreInfoSectionUiModel
import textlink.IrregTextLinkItemUiModel

class IrregularUiMapper(
    private val stringProvider: ResourceProvider,
    private val irregScenarioMapper: DisruptionClassifier
) {

    private fun createFaqAction() = IrregTextLinkItemUiModel(
        stringProvider.getStringFormatted(ResourceIds.faqLinkText),
        ViewActionType.FAQ,
        ViewActionArgs.None
    )

    private fun buildContent(): MoreInfoSectionUiModel {
        return MoreInfoSectionUiModel(
            createHeader(),
            TeldaVexUiModel(SpaceSize.SMALL),
            listOf(createFaqAction(), createPassengerRightsAction())
        )
    }

    /**
     * Title and spacer are null and there are no links, so UiModelMapper turns this model into an
     * empty item list.
     */
    private fun emptyModel() = MoreInfoSectionUiModel(
        null,
        null,
        listOf()
    )

    private fun createPassengerRightsAction() = IrregTextLinkItemUiModel(
        stringProvider.getStringFormatted(ResourceIds.passengerRightsLinkText),
        ViewActionType.PASSENGER_RIGHTS,
        ViewActionArgs.None
    )

    private fun createHeader() = IrregTextUiModel(
        stringProvider.getStringFormatted(ResourceIds.moreInfoTitle),
        AppVersion.moreInfoTitleStyle
    )

    fun map(bound: QuabeVel): MoreInfoSectionUiModel {
        // Any type other than NONE gets the same full content. The classification only chooses
        // between shown and hidden.
        return when (irregScenarioMapper.classify(bound)) {
            DisruptionType.NONE -> emptyModel()

            else -> buildContent()
        }
    }
}
