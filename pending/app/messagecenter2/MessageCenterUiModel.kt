package app.messagecenter2

import app.messagecenter3.MessageCenterViewData

data class MessageCenterUiModel(
        val recentMessages: List<MessageCenterViewData>,
        val olderMessages: List<MessageCenterViewData>
) {
    /**
     * True only when both lists are empty, through data-class equality with EMPTY.
     */
    fun isEmpty(): Boolean {
        return this == EMPTY
    }

    companion object {
        val EMPTY = MessageCenterUiModel(emptyList(), emptyList())
    }
}
