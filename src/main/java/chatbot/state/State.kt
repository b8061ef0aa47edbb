/*
 * Holds immutable UI state for the chatbot screen. The derived flags read the last ChatbotPath,
 * the error and isSecondaryPage to decide back navigation, feedback and option display.
 */
package chatbot.state

import app.banner.BannerUiModel
import app.helpcenter.HelpCenterErrorUiModel
import app.menu.ui.MenuItem2
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import app.helpcenter4.ChatbotGroupedItem
import ui.pnr.selderen.SeldeRenUiModel
import app.common.isNotNull

data class ChatbotState(
    val path: List<ChatbotPath> = listOf(),
    val items: List<MenuItem2> = listOf(),
    val groupedItems: List<ChatbotGroupedItem>? = null,
    val loading: DialogMode? = null,
    val error: HelpCenterErrorUiModel? = null,
    val regionBanner: BannerUiModel? = null,
    val callDialogData: DialogData = DialogData(),
    val showAppFeedbackEntry: Boolean = false,
    val seldeRenUiModel: SeldeRenUiModel? = null,
    val boundData: ChatbotPnrData? = null,
    val isSecondaryPage: Boolean = false,
) {
    private val hasLastPathOptions: Boolean
        get() = path.lastOrNull()?.showOptions ?: false

    /**
     * Unlike hasBackNavigation, this also counts an error, so a one-entry path with an error still
     * shows back.
     */
    fun shouldShowBack(): Boolean = path.size > 1 || error.isNotNull() || isSecondaryPage
    fun hasSeldeRen(): Boolean = seldeRenUiModel.isNotNull()
    /**
     * For example, a last entry with showOptions true and key "other" gives false. An empty path
     * gives false because null == true is false.
     */
    val isOtherQuestionWithOptions: Boolean
        get() = path.lastOrNull()?.showOptions == true && (path.lastOrNull()?.key !in OTHER_QUESTION_KEYS)
    val hasNoLastPathOptions: Boolean
        get() = !hasLastPathOptions
    /**
     * An empty path gives a null key, which is not in the list, so this is false.
     */
    val isOtherQuestionKey: Boolean
        get() = path.lastOrNull()?.key in OTHER_QUESTION_KEYS

    /**
     * Shown only at the root level, meaning zero or one path entries, and never on a secondary
     * page.
     */
    val shouldShowFeedback: Boolean
        get() = path.size < 2 && showAppFeedbackEntry && !isSecondaryPage
    val hasBackNavigation: Boolean
        get() = path.size > 1 || isSecondaryPage

    companion object {
        private val OTHER_QUESTION_KEYS = listOf("OTHER_QUESTION", "cs.guidance.menu.other", "other")
    }
}
