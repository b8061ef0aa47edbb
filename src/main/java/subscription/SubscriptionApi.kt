/*
 * Retrofit endpoint that POSTs a SubscriptionRequest body to the relative path "subscribe"; the
 * Completable reports only completion or error.
 */
package subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionApi {

    @POST("subscribe")
    fun subscribe(@Body request: SubscriptionRequest): Completable
}
