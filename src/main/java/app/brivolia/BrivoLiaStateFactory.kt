/*
 * Builds the dialog State for each stage of a transfer: the initial prompt, success and failure.
 * Each builder chooses singular or plural string resources from the counts it receives. It returns
 * a fresh State that sets only the flag for its own stage.
 */
package app.brivolia

import app.core.UiText
import app.res.PluralIds
import app.res.ResourceIds

class BrivoLiaStateFactory {

    /**
     * The title is a plural text keyed by the count. A count of 1 or less, including 0, picks the
     * one-item description and button. The prompt has both button texts and no flags set.
     */
    fun forPnrAmount(pnrAmount: Int): State {
        val title = UiText.PluralText(PluralIds.TRANSFER_PNR_GROUP_NAME, pnrAmount)
        val descriptionRes =
            if (pnrAmount > 1) ResourceIds.TRANSFER_PNR_GROUP_ITEMS_DESCRIPTION
            else ResourceIds.TRANSFER_PNR_ONE_ITEM_DESCRIPTION
        val description = UiText.StringText(descriptionRes)
        val primaryButtonRes = if (pnrAmount > 1) {
            ResourceIds.TRANSFER_PNR_GET_GROUP_RESERVATION_BUTTON_TEXT_MULTIPLE
        } else {
            ResourceIds.TRANSFER_PNR_GET_GROUP_RESERVATION_BUTTON_TEXT
        }
        val primaryButtonText = UiText.StringText(primaryButtonRes)
        val cancelButtonText = UiText.StringText(ResourceIds.CANCEL_STRING_RES)
        return State(
            title = title,
            description = description,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = cancelButtonText
        )
    }

    /**
     * For example, 3 picks the group title and 1 the one-item title. Only the OK secondary text
     * and isTransferredCorrectly are set.
     */
    fun successState(pnrAmount: Int): State {
        val titleRes =
            if (pnrAmount > 1) ResourceIds.TRANSFER_PNR_TRANSFERRED_GROUP_ITEMS_TITLE
            else ResourceIds.TRANSFER_PNR_TRANSFERRED_ONE_ITEM_TITLE
        val title = UiText.StringText(titleRes)
        val description =
            UiText.StringText(ResourceIds.TRANSFER_PNR_TRANSFERRED_ITEMS_DESCRIPTION)
        val secondaryButtonText = UiText.StringText(ResourceIds.OK_STRING_RES)

        return State(
            title = title,
            description = description,
            secondaryButtonText = secondaryButtonText,
            isTransferredCorrectly = true
        )
    }

    fun failureState(failedPnrsAmount: Int, totalPnrsAmount: Int): State {
        // For example, 1 of 1 gives the one-item failed title and 4 of 4 the all-failed title.
        // Both 2 of 5 and 1 of 3 fall through to the some-failed title.
        val titleRes = when {
            failedPnrsAmount == 1 && totalPnrsAmount == 1 ->
                ResourceIds.TRANSFER_PNR_TRANSFERRED_ONE_ITEM_FAILED_TITLE
            failedPnrsAmount > 1 && totalPnrsAmount > 1 && failedPnrsAmount == totalPnrsAmount ->
                ResourceIds.TRANSFER_PNR_TRANSFERRED_ALL_GROUP_ITEMS_FAILED_TITLE
            else ->
                ResourceIds.TRANSFER_PNR_TRANSFERRED_SOME_GROUP_ITEMS_FAILED_TITLE
        }
        val title = UiText.StringText(titleRes)

        // Uses the same three cases as the title, so the title and description always match. The
        // first two cases reuse the prompt's descriptions.
        val descriptionRes = when {
            failedPnrsAmount == 1 && totalPnrsAmount == 1 ->
                ResourceIds.TRANSFER_PNR_ONE_ITEM_DESCRIPTION
            failedPnrsAmount > 1 && totalPnrsAmount > 1 && failedPnrsAmount == totalPnrsAmount ->
                ResourceIds.TRANSFER_PNR_GROUP_ITEMS_DESCRIPTION
            else ->
                ResourceIds.TRANSFER_PNR_TRANSFERRED_SOME_GROUP_ITEMS_FAILED_DESC
        }
        val description = UiText.StringText(descriptionRes)

        val secondaryButtonText = UiText.StringText(ResourceIds.OK_STRING_RES)

        // Sets isError and the OK secondary text only, so the primary text stays null.
        return State(
            title = title,
            description = description,
            secondaryButtonText = secondaryButtonText,
            isError = true
        )
    }
}
