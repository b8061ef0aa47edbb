/*
 * Maps a message result string to EligibilityStatus by exact enum name, giving NONE for null or
 * unmatched strings.
 */
package customerservice.helpcenter.mapper

import helpcenter.HelpCenterMessageModel

class HelpCenterMessageResultMapper {
    fun toMessageResult(result: String?): HelpCenterMessageModel.EligibilityStatus =
        HelpCenterMessageModel.EligibilityStatus.entries.find { it.name == result }
            ?: HelpCenterMessageModel.EligibilityStatus.NONE
}
