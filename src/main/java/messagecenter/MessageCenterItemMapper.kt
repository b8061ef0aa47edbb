/*
 * Flattens a message response into one map for ParsedResponse; a null title or message becomes an
 * empty string, and keys in response.data override the four fixed ones.
 */
package messagecenter

import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse

class MessageCenterItemMapper {

    fun map(response: MessageCenterItemResponse): ParsedResponse {
        val map = mapOf(
            "type" to response.type,
            "title" to (response.title ?: ""),
            "message" to (response.message ?: ""),
            "timestamp" to response.timestamp
        )

        return ParsedResponse(map + response.data)
    }

}
