/*
 * Fetches the message list from MessageCenterApi and suspends until its single result arrives,
 * passing any error on to the caller.
 */
package app.messagecenter4

import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import messagecenter.MessageCenterApi
import kotlinx.coroutines.rx3.await

class MessageCenterRemoteDataSource(private val messageCenterService: MessageCenterApi) {

    suspend fun getMessages(): List<MessageCenterItemResponse> =
        messageCenterService.getMessages().await()
}
