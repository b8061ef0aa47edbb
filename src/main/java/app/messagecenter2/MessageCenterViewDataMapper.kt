/*
 * Converts message-center data into view data one item at a time. Fields are copied straight
 * across, and the time is formatted as a day-rounded relative date.
 */
package app.messagecenter2

import datetime.format.RelativeDateFormatter
import app.messagecenter.MessageCenterData
import app.messagecenter3.MessageCenterViewData

class MessageCenterViewDataMapper(private val dayRoundedPrinter: RelativeDateFormatter) {
    fun mapList(data: List<MessageCenterData>): List<MessageCenterViewData> = data.map { mapItem(it) }

    /**
     * A time equal to instant 0 is shown as an empty string instead of being formatted.
     */
    fun mapItem(messageCenterData: MessageCenterData) = MessageCenterViewData(
            title = messageCenterData.title,
            message = messageCenterData.message,
            time = if (!messageCenterData.time.isEqual(0)) dayRoundedPrinter.formatRelativeDate(messageCenterData.time) else "",
            redirectData = messageCenterData.redirectData,
            isNew = messageCenterData.isNew)
}
