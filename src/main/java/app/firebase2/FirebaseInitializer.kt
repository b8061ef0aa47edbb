/*
 * Starts the default Firebase app and then configures it in a fixed order: user id, in-app
 * messaging, then remote config. Each step reads FeatureConfig where needed and delegates to an
 * injected collaborator. initialize is the only public method, and it runs the whole sequence.
 */
package app.firebase2

import android.content.Context
import app.config5.FeatureConfig
import app.inappmessage.screen.FirebaseInAppMessagingConfigurator
import com.google.firebase.FirebaseApp

class FirebaseInitializer(
    private val context: Context,
    private val featureConfig: FeatureConfig,
    private val firebaseInAppMessagingConfigurator: FirebaseInAppMessagingConfigurator,
    private val firebaseUserIdConfigurator: FirebaseUserIdConfigurator,
    private val firebaseRemoteConfigHandler: RemoteConfigHandler
) {

    private fun configureInAppMessaging() {
        if (isInAppMessagingEnabled()) {
            firebaseInAppMessagingConfigurator.enableInAppMessaging()
        } else {
            firebaseInAppMessagingConfigurator.disableInAppMessaging()
        }
    }

    private fun configureUserId() {
        firebaseUserIdConfigurator.configureUserId()
    }

    private fun configureRemoteConfig() {
        // With fetching disabled, only the defaults and the 12-hour interval are applied and
        // nothing is fetched. Otherwise values are fetched and activated, with traces recorded.
        if (featureConfig.isRemoteConfigFetchDisabled) {
            firebaseRemoteConfigHandler.fetchConfig()
        } else {
            firebaseRemoteConfigHandler.fetchAndActivate()
        }
    }

    private fun isInAppMessagingEnabled(): Boolean {
        return !featureConfig.isInAppMessagingDisabled
    }

    fun initialize() {
        // This must come first, because the steps below obtain Firebase SDK instances that require
        // the default app to exist.
        FirebaseApp.initializeApp(context)

        configureUserId()
        configureInAppMessaging()
        configureRemoteConfig()
    }
}
