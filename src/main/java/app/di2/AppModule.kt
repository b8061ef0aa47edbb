/*
 * Builds platform-level objects for the app's dependency graph: a Tealium analytics configuration,
 * two Android system services and the profile authenticator. The Tealium setup takes account,
 * platform and environment values from TealiumAnalyticsConfig and the production flag from
 * TechConfig. The other methods only fetch a service from a Context or take an instance from a
 * Provider. The class holds no fields, so its methods share no state and can be called in any
 * order.
 */
package app.di2

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.config5.TechConfig
import app.firebase2.BuildVariant
import app.tealium.TealiumAnalyticsConfig
import identity.ProfileAuthenticator
import identity.ProfileAuthenticatorImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import com.tealium.collectdispatcher.Collect
import com.tealium.core.Collectors
import com.tealium.core.Dispatchers
import com.tealium.core.Logger
import com.tealium.core.TealiumConfig
import com.tealium.core.collection.App
import com.tealium.core.collection.Connectivity
import com.tealium.core.collection.Device
import com.tealium.core.consent.ConsentExpiry
import com.tealium.core.consent.ConsentPolicy
import com.tealium.core.consent.consentExpiry
import com.tealium.core.consent.consentManagerPolicy
import com.tealium.tagmanagementdispatcher.TagManagement

class AppModule {

    fun provideTealium(
        application: Application,
        techConfig: TechConfig,
        tealiumAnalyticsConfig: TealiumAnalyticsConfig
    ): TealiumConfig {
        // The config is built from the three analytics values, then consent, dispatchers,
        // collectors and log level are set inside apply before the same instance is returned.
        return TealiumConfig(
            application,
            tealiumAnalyticsConfig.account,
            tealiumAnalyticsConfig.platformName,
            tealiumAnalyticsConfig.environment
        ).apply {
            // GDPR consent with an expiry of the configured number of days
            consentManagerPolicy = ConsentPolicy.GDPR
            // lifetimeDays is read in days, so a configured value of 30 gives a 30-day consent
            // expiry.
            consentExpiry = (
                ConsentExpiry(
                    tealiumAnalyticsConfig.lifetimeDays,
                    TimeUnit.DAYS
                )
            )
            // Both dispatchers are registered on the config, so tracked events can go out through
            // tag management and through Collect.
            dispatchers.addAll(
                listOf(
                    Dispatchers.TagManagement,
                    Dispatchers.Collect
                )
            )
            // These collectors add app, device and connectivity data to the tracked events.
            collectors.addAll(
                listOf(
                    Collectors.App,
                    Collectors.Device,
                    Collectors.Connectivity
                )
            )
            // For example, isProduction true selects PROD and false selects DEBUG.
            val env = if (techConfig.isProduction) {
                BuildVariant.PROD
            } else {
                BuildVariant.DEBUG
            }
            // Environment chosen by the build variant
            Logger.setLogLevel(env.serverEnvironment)
        }

    }

    fun provideAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Each call asks the provider for an instance, so whether callers share one object depends on
     * the provider's scope.
     */
    fun provideAuthenticateByProfileInteractor(defaultAuthenticateByProfileInteractorProvider: Provider<ProfileAuthenticatorImpl>): ProfileAuthenticator {
        return defaultAuthenticateByProfileInteractorProvider.get()
    }

    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
