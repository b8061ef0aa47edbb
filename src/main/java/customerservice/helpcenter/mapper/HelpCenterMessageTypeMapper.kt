/*
 * Maps a message type string to MessageType by exact, case-sensitive name and falls back to NONE.
 */
package customerservice.helpcenter.mapper

import helpcenter.HelpCenterMessageModel

class HelpCenterMessageTypeMapper {
    fun toMessageType(result: String?): HelpCenterMessageModel.MessageType =
        HelpCenterMessageModel.MessageType.entries.find { it.name == result }
            ?: HelpCenterMessageModel.MessageType.NONE
}
