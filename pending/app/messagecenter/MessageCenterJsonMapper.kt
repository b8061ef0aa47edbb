package app.messagecenter

import Qu.s_2
import java.util.Optional

/**
 * Returns an Optional wrapped in s_2, so a mapping may yield no message.
 */
interface MessageCenterJsonMapper {

    /**
     * @param jsonMap message center data as json
     */
    fun mapJson(jsonMap: String): s_2<Optional<MessageCenterData>>
}
