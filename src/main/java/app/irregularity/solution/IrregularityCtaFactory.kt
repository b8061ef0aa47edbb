/*
 * Builds the buttons and text rows of irregularity solution sections, resolving texts through
 * ResourceProvider. Each button pairs a label, a ButtonStyle, a ViewActionType and arguments;
 * refund and bound buttons carry a ChatAssistant argument with a bound id, while the train button
 * carries none.
 */
package app.irregularity.solution

import irreg.ZenraNorUiModel
import irreg.IrregTextUiModel
import irreg.ButtonStyle
import irreg.ViewActionArgs
import irreg.ViewActionType
import app.res.ResourceIds
import app.trip3.Bound
import app.res.TextStyle
import app.common.ResourceProvider
import help.HelpCenterLabels

class IrregularityCtaFactory(
    private val stringProvider: ResourceProvider,
    private val irregChatAssistantHelper: HelpCenterLabels
) {

    /**
     * Defaults to a secondary button and targets the bound's groupCode.
     */
    fun createRefundCta(
        bound: Bound,
        type: ButtonStyle = ButtonStyle.SECONDARY
    ): ZenraNorUiModel {
        return ZenraNorUiModel(
            stringProvider.getStringFormatted(ResourceIds.irregularity_refund_button),
            type, ViewActionType.REFUND, ViewActionArgs.ChatAssistant(bound.groupCode)
        )
    }

    fun createTrainCta(): ZenraNorUiModel = ZenraNorUiModel(
        stringProvider.getStringFormatted(ResourceIds.irregularity_travel_by_train_button),
        ButtonStyle.SECONDARY,
        ViewActionType.TRAVEL_BY_TRAIN,
        ViewActionArgs.None
    )

    /**
     * Both the label and the action type come from HelpCenterLabels rather than fixed resources;
     * the style defaults to PRIMARY.
     */
    fun createBoundCta(targetBoundId: String, type: ButtonStyle = ButtonStyle.PRIMARY) =
        ZenraNorUiModel(
            text = irregChatAssistantHelper.getSubtitle(),
            type = type,
            viewActionType = irregChatAssistantHelper.getDestination(),
            viewActionArgs = ViewActionArgs.ChatAssistant(targetBoundId)
        )

    /**
     * Plain text uses the general style; the two item builders below use the secondary style and
     * can add a bullet.
     */
    fun createPlainText(textId: Int): IrregTextUiModel =
        IrregTextUiModel(stringProvider.getStringFormatted(textId), TextStyle.text_general)

    fun createTextItem(
        textId: Int,
        addBulletlist: Boolean = false
    ): IrregTextUiModel =
        IrregTextUiModel(stringProvider.getStringFormatted(textId), TextStyle.text_secondary, addBulletlist)

    fun createStringTextItem(text: String, addBulletlist: Boolean = false): IrregTextUiModel =
        IrregTextUiModel(text, TextStyle.text_secondary, addBulletlist)
}
