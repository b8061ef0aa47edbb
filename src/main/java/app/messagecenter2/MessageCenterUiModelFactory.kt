/*
 * Splits message-center data into recent and older groups by age relative to the provider's
 * current time. It then maps each group to view data and keeps the input order within each group.
 */
package app.messagecenter2

import datetime.DateProvider
import app.messagecenter.MessageCenterData
import app.messagecenter3.MessageCenterViewData
import org.joda.time.DateTime
import org.joda.time.Hours

class MessageCenterUiModelFactory(
        private val messageCenterViewDataMapper: MessageCenterViewDataMapper,
        private val dateProvider: DateProvider) {

    companion object

    fun createUiModel(data: List<MessageCenterData>): MessageCenterUiModel {
        val now = dateProvider.now
        val recentData = mutableListOf<MessageCenterData>()
        val olderData = mutableListOf<MessageCenterData>()

        data.forEach {
            if (it.time.isWithin48Hours(now)) recentData.add(it)
            else olderData.add(it)
        }

        return MessageCenterUiModel(
                messageCenterViewDataMapper.mapList(recentData),
                messageCenterViewDataMapper.mapList(olderData)
        )
    }

    /**
     * Joda counts whole hours from this time to other and drops the remainder: 48h59m gives 48 and
     * counts as recent, while 49h counts as older. A time after now gives a negative count and is
     * also recent.
     */
    private fun DateTime.isWithin48Hours(other: DateTime) = Hours.hoursBetween(this, other).hours <= 48
}
