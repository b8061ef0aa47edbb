/*
 * Supplies extra subscriptions that SubscriptionRequestFactory appends to every request as
 * returned.
 */
package subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription

interface ProfileSubscriptionProvider {
    fun getSubscriptions(): List<Subscription>
}
