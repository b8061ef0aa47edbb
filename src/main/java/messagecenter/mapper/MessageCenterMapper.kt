/*
 * Converts message center responses into MessageCenterData. The "type" entry of each item's custom
 * data selects a registered content creator, which falls back to the payload mapper on error. The
 * resulting content is routed to redirect data and combined with the parsed timestamp and a
 * new-item flag. mapAll combines every item's Single with zipAll, drops items that produced no
 * content and sorts the rest newest first. Failures in content creation become empty results, but
 * routing errors are not caught here.
 */
package messagecenter.mapper

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import com.ixlelia.lhgroupapp.notification.data.NotificationError
import com.ixlelia.lhgroupapp.notification.data.NotificationPayloadMapper
import app.common.EpochHolder
import app.common.isNull
import app.common.zipAll
import datetime2.DateTimeParser
import app.errorreporting.ErrorReporter
import app.messagecenter.MessageCenterData
import app.messagecenter.RedirectData as RedirectionData
import app.notification.data.NotificationContent
import app.notification.data.NotificationContentMapper
import app.notification.data.NotificationType
import org.joda.time.DateTime
import messagecenter.MessageCenterItemMapper
import messagecenter.ParsedResponse
import notification.route.NotificationRouter
import java.util.Optional

class MessageCenterMapper(
    private val creators: Map<NotificationType, NotificationContentMapper>,
    private val fallbackMapper: NotificationPayloadMapper,
    private val responseMapper: MessageCenterItemMapper,
    private val dateParser: DateTimeParser,
    private val redirectionMapper: NotificationRouter,
    private val errorReportLogger: ErrorReporter
) {

    /**
     * Null entries are skipped before mapping. Output order comes only from the descending sort on
     * time. An item whose timestamp failed to parse carries the epoch fallback and therefore lands
     * at the end.
     */
    fun mapAll(response: List<MessageCenterItemResponse?>, lastChecksumList: List<String>?): Single<List<MessageCenterData>> {
        return response.filterNotNull()
            .map { mapItem(it, lastChecksumList) }
            .zipAll()
            .map { items -> items.filter { it.isPresent } }
            .map { items -> items.map { it.get() } }
            .map { items -> items.sortedByDescending { it.time } }
    }

    /**
     * The raw item is turned into a ParsedResponse first. Newness is computed against the previous
     * checksum list.
     */
    private fun mapItem(item: MessageCenterItemResponse, lastChecksumList: List<String>?): Single<Optional<MessageCenterData>> {
        val parsed = responseMapper.map(item)
        return mapParsed(parsed, item.timestamp, isNewItem = item.isNewItem(lastChecksumList))
    }

    /**
     * Empty content short-circuits to an empty Optional without calling the router, so only items
     * with content are routed.
     */
    fun mapParsed(
        messageCenterItemParsedResponse: ParsedResponse,
        timestamp: String,
        isNewItem: Boolean
    ): Single<Optional<MessageCenterData>> =
        messageCenterItemParsedResponse.customData
                .parseNotification()
                .flatMap { optionalContent ->
                    if (optionalContent.isPresent) {
                        optionalContent.get().redirectByOwner(messageCenterItemParsedResponse, timestamp, isNewItem)
                    } else {
                        Single.just(Optional.empty())
                    }
                }


    /**
     * The router receives the whole parsed response, not just the content. Its errors are not
     * caught, so a routing failure propagates to the subscriber.
     */
    private fun NotificationContent.redirectByOwner(parsedResponse: ParsedResponse, timestamp: String, isNewItem: Boolean): Single<Optional<MessageCenterData>> =
        redirectionMapper.route(parsedResponse)
            .map { redirectionData -> Optional.of(toItem(redirectionData, timestamp, isNewItem)) }

    /**
     * Called only after a type-specific creator fails. Any error from the fallback also becomes an
     * empty Optional, so mapAll drops that item instead of failing.
     */
    private fun mapWithFallback(notificationData: Map<String, String>): Single<Optional<NotificationContent>> =
        fallbackMapper.fetchAndWrap(notificationData).onErrorReturnItem(Optional.empty())

    /**
     * Reads "type" from the custom data. An UNKNOWN type is reported and yields an empty result,
     * and every other type goes to its creator.
     */
    private fun Map<String, String>.parseNotification(): Single<Optional<NotificationContent>> =
        this["type"].let { type ->

            if(type.isNull()) {
                // A missing "type" is reported here, but the null still goes on to NotificationType.from.
                errorReportLogger.report(NotificationError.MissingType(type))
            }

            when (val notificationType = NotificationType.from(type)) {
                NotificationType.UNKNOWN ->  {
                    errorReportLogger.report(NotificationError.MissingType(type))
                    Single.just(Optional.empty())
                }
                else -> fetchableCreatorFor(notificationType, this)
            }
        }

    /**
     * True only when a checksum list exists and lacks this item's checksum. A null list gives
     * false, so no item is marked new. For example, with the list [a, b], checksum c is new and
     * checksum a is not.
     */
    private fun MessageCenterItemResponse.isNewItem(lastChecksumList: List<String>?) =
        lastChecksumList?.contains(toChecksum()) == false

    /**
     * A type with no registered creator yields an empty result without trying the fallback. A
     * creator error retries the same payload through the fallback mapper.
     */
    private fun fetchableCreatorFor(type: NotificationType, payload: Map<String, String>): Single<Optional<NotificationContent>> =
        creators[type]?.fetchAndWrap(payload)?.onErrorResumeNext { mapWithFallback(payload) } ?: Single.just(Optional.empty())

    private fun NotificationContent.toItem(redirectionData: RedirectionData, timestamp: String, isNewItem: Boolean) = MessageCenterData(
        title = title,
        message = message,
        time = timestamp.parseTimestamp(),
        redirectData = redirectionData,
        isNew = isNewItem
    )

    /**
     * A parse exception leaves the EpochHolder.Epoch default in place. A bad or empty timestamp
     * therefore still produces an item, which sorts as the oldest.
     */
    private fun String.parseTimestamp(): DateTime {
        var time = EpochHolder.Epoch
        try {
            time = dateParser.parse(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time
    }

    companion object

}
