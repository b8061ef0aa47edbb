/*
 * Supplies push subscriptions for the signed-in profile. It returns a single "profile"
 * Subscription keyed by the UCID only when a push token exists and the auth state is a profile,
 * and an empty list otherwise.
 */
package subscriptions

import app.auth.AuthStateProvider
import app.preferences.PushTokenChecker
import app.sso.UcidProvider
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import subscription.ProfileSubscriptionProvider as SubscriptionProvider

class ProfileSubscriptionProvider(
    private val isPushNotificationTokenExistsInteractor: PushTokenChecker,
    private val authStateProvider: AuthStateProvider,
    private val ucidProvider: UcidProvider,
) : SubscriptionProvider {
    /**
     * The UCID is read from the provider on each call, with nothing cached.
     */
    private fun getUcid(): String = ucidProvider.getUcid().value

    private fun createProfileSubscription() =
        Subscription(
            "profile",
            getUcid(),
        )

    private fun isPushNotificationTokenExists(): Boolean = isPushNotificationTokenExistsInteractor.hasPushToken()


    override fun getSubscriptions(): List<Subscription> {
        // The token check runs first. getUcid is only reached when both conditions hold, so it is
        // never read for other auth states.
        if (isPushNotificationTokenExists() && authStateProvider.isProfile()) {
            return listOf(createProfileSubscription())
        }

        return emptyList()
    }
}
