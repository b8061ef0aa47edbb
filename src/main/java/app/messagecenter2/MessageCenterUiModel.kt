/*
 * Holds message-center entries split into a recent list and an older list.
 */
package app.messagecenter2

import app.messagecenter3.MessageCenterViewData

data class MessageCenterUiModel(
        val recentMessages: List<MessageCenterViewData>,
        val olderMessages: List<MessageCenterViewData>
) {
    /**
     * True only when both lists are empty, because data class equality compares the lists with
     * those of EMPTY.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        val EMPTY = MessageCenterUiModel(emptyList(), emptyList())
    }
}
