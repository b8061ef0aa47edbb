/*
 * Pairs a ucid with the list of checksums recorded for it.
 */
package app.messagecenter.model

data class MessageCenterSeenState(
    val ucid: String,
    val checksumList: List<String>
)
