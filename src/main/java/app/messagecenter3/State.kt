/*
 * Message center screen state: the UI model plus loading, empty and error-banner flags, which
 * default to empty and false.
 */
package app.messagecenter3

import app.messagecenter2.MessageCenterUiModel

data class MessageCenterState(
    val data: MessageCenterUiModel = MessageCenterUiModel.EMPTY,
    val loading: Boolean = false,
    val emptyState: Boolean = false,
    val showErrorBanner: Boolean = false
)
