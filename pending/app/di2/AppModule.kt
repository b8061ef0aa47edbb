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

class AppModule {

    fun provideTealium(
        application: Application,
        techConfig: TechConfig,
        tealiumAnalyticsConfig: TealiumAnalyticsConfig
    ): Rs.t_2 {
        return Rs.t_2(
            application,
            tealiumAnalyticsConfig.account,
            tealiumAnalyticsConfig.platformName,
            tealiumAnalyticsConfig.environment
        ).apply {
            // GDPR consent with an expiry of the configured number of days
            Ts.h_2.h(this, Ts.e_2.GDPR)
            Ts.h_2.g(
                this,
                Ts.b_2(
                    tealiumAnalyticsConfig.lifetimeDays,
                    TimeUnit.DAYS
                )
            )
            f().addAll(
                listOf(
                    et.b_2.a(Rs.f.a),
                    bt.c_2.a(Rs.f.a)
                )
            )
            c().addAll(
                listOf(
                    Ss.b_2.a(Rs.c_2.a),
                    Ss.f.a(Rs.c_2.a),
                    Ss.d_2.a(Rs.c_2.a)
                )
            )
            // Only isProduction picks PROD; every other tech config falls back to DEBUG, so this
            // module sets no third server environment.
            val env = if (techConfig.isProduction) {
                BuildVariant.PROD
            } else {
                BuildVariant.DEBUG
            }
            // Environment chosen by the build variant
            Rs.l_2.a.k(env.serverEnvironment)
        }

    }

    /**
     * Casting a null result to the non-null AlarmManager type throws instead of returning null.
     */
    fun provideAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The provider is asked on every call, so the instance comes from its own scoping, not from
     * this module.
     */
    fun provideAuthenticateByProfileInteractor(defaultAuthenticateByProfileInteractorProvider: sv.a_2<ProfileAuthenticatorImpl>): ProfileAuthenticator {
        return defaultAuthenticateByProfileInteractorProvider.get()
    }

    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
