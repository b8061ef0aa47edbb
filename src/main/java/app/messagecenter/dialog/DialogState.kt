/*
 * Dialog UI state whose defaults describe empty, idle data with no error, no redirect and no
 * secondary button.
 */
package app.messagecenter.dialog

import app.messagecenter3.MessageCenterViewData

data class DialogState(
    val viewData: MessageCenterViewData = MessageCenterViewData.empty,
    val isLoading: Boolean = false,
    val hasDataLoadingError: Boolean = false,
    val canRedirect: Boolean = false,
    val primaryButtonText: String = "",
    val secondaryButtonText: String? = null
)
