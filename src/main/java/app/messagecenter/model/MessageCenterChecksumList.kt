/*
 * Groups seen states with a version number for the message center.
 */
package app.messagecenter.model

data class MessageCenterChecksumList(
    val states: List<MessageCenterSeenState>,
    val version: Int
)
