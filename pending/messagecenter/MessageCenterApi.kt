package messagecenter

import Qu.s_2
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import uy.f

/**
 * Returns all message-center items in one call, with no paging or filter parameters.
 */
interface MessageCenterApi {
    @f("messages")
    fun getMessages(): s_2<List<MessageCenterItemResponse>>
}
