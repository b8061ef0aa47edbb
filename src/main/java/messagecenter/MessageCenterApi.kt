/*
 * Retrofit service that fetches the message list via GET on the relative path messages.
 */
package messagecenter

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import retrofit2.http.GET

interface MessageCenterApi {
    @GET("messages")
    fun getMessages(): Single<List<MessageCenterItemResponse>>
}
