package app.messagecenter

import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Returns an Optional wrapped in Single, so a mapping may yield no message.
 */
interface MessageCenterJsonMapper {

    /**
     * @param jsonMap message center data as json
     */
    fun mapJson(jsonMap: String): Single<Optional<MessageCenterData>>
}
