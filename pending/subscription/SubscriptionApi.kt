package subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import Qu.b_2
import uy.a_2
import uy.o_2

interface SubscriptionApi {

    /**
     * The whole request built by SubscriptionRequestFactory is sent in one call under the
     * "subscribe" path.
     */
    @o_2("subscribe")
    fun subscribe(@a_2 request: SubscriptionRequest): b_2
}
