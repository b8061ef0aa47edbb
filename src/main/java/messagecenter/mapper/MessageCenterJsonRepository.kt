/*
 * Turns a JSON string into message center data. The string is decoded into a key-value map, and
 * that map goes to MessageCenterMapper as a parsed response, together with its "timestamp" entry
 * and with the item marked as not new.
 */
package messagecenter.mapper

import io.reactivex.rxjava3.core.Single
import app.json.MapJsonConverter
import app.logging.AppLogger
import app.messagecenter.MessageCenterData
import app.messagecenter.MessageCenterJsonMapper
import messagecenter.ParsedResponse
import java.util.Optional

class MessageCenterJsonRepository(
    private val jsonKeyValueMapper: MapJsonConverter,
    private val messageCenterDataMapper: MessageCenterMapper
) : MessageCenterJsonMapper {

    override fun mapJson(jsonMap: String): Single<Optional<MessageCenterData>> {

        // A decode exception is logged and replaced by an empty map, as is a null result, so
        // mapping still runs instead of throwing.
        val map = try {
            jsonKeyValueMapper.decodeMap(jsonMap)
        } catch (e: Exception) {
            AppLogger.d("Error during map parsing: $e")
            null
        } ?: emptyMap()

        // Null values become empty strings. A missing "timestamp" also becomes an empty string,
        // which ends at the epoch fallback if the date parser throws on it.
        return messageCenterDataMapper.mapParsed(ParsedResponse(map.mapValues { it.value.orEmpty() }), map["timestamp"] ?: "", false)
    }

}
