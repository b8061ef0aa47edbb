/*
 * Supplies configuration and helper objects to the dependency graph as static functions. Most of
 * them construct a default implementation with no arguments. The static-page functions all take a
 * StaticPagesConfig and a GeneralConfig and pass them into their implementation, and
 * provideAppConfig combines the general, feature and tech configs into one AppConfig. The return
 * type, not the function name, decides which binding each function supplies. @JvmStatic exposes
 * each function as a static method to Java callers.
 */
package app.di2

import app.config5.AppConfig
import app.config5.DynamicConfig
import app.config5.FeatureConfig
import app.config5.FeatureFlags
import app.config5.GeneralConfig
import app.config5.StaticConfig
import app.config5.TechConfig
import app.config5.UiConfig
import app.firebase2.DefaultFeatureFlags
import app.firebase2.DefaultFeatureSet
import app.firebase2.DefaultGeneralConfig
import app.firebase2.FirebaseRemoteConfigSource
import app.flight.ui.DefaultLegGridStyle
import app.flight.ui.LegGridStyle
import app.staticconfig.StaticPagesConfig
import app.staticconfig.StaticPagesConfigImpl
import app.staticpages.BaseStaticPagesConfig
import app.staticpages.DefaultLocalizedPages
import app.staticpages.DefaultStaticPagesConfig
import app.staticpages.DefaultStaticPagesLinks
import app.staticpages.DefaultStaticPagesNavigator
import app.staticpages.DefaultStaticPagesSettings
import app.staticpages.LocalizedPages
import app.staticpages.StaticPagesLinks
import app.staticpages.StaticPagesNavigator
import app.staticpages.StaticPagesSettings
import app.staticpages.SupportedLocations
import app.tealium.DefaultTealiumAnalyticsConfig
import app.tealium.TealiumAnalyticsConfig
import booking.search.DefaultSearchCriteria
import booking.search.PassengerConfig
import booking.search.SearchCriteria
import booking.urls.BookingPageUrlConfig
import booking.urls.BookingUrlConfig
import profile.ProfileProvider
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object Providers {

    /**
     * AppConfig only groups the three configs it is given, so it reflects whichever GeneralConfig,
     * FeatureConfig and TechConfig the graph supplies.
     */
    @JvmStatic
    fun provideAppConfig(
        generalConfig: GeneralConfig,
        featureConfig: FeatureConfig,
        techConfig: TechConfig
    ): AppConfig = app.config5.AppConfig(generalConfig, featureConfig, techConfig)

    /**
     * The FeatureFlags binding is the OverriddenFeatureFlags variant, built fresh on each call.
     */
    @JvmStatic
    fun provideConfigBuilder(): FeatureFlags = FeatureFlags.OverriddenFeatureFlags()

    /**
     * Supplies the LegGridStyle binding as a DefaultLegGridStyle.
     */
    @JvmStatic
    fun provideDeepLinkParser(): LegGridStyle = DefaultLegGridStyle()

    /**
     * The Firebase remote-config source is returned as is, with no wrapping, so DynamicConfig
     * readers use that object directly.
     */
    @JvmStatic
    fun provideDynamicFeatureConfig(dynamicFeatureConfigImpl: FirebaseRemoteConfigSource): DynamicConfig =
        dynamicFeatureConfigImpl

    /**
     * Supplies a PassengerConfig built with its default constructor.
     */
    @JvmStatic
    fun provideEventQueue(): PassengerConfig = PassengerConfig()

    /**
     * Supplies the SearchCriteria binding as a DefaultSearchCriteria.
     */
    @JvmStatic
    fun provideEventTracker(): SearchCriteria = DefaultSearchCriteria()

    @JvmStatic
    fun provideGeneralConfig(): GeneralConfig = DefaultGeneralConfig()

    /**
     * Localized pages are built from the static-page config together with the supported locations.
     */
    @JvmStatic
    fun provideLocalizedPages(
        staticPagesConfig: StaticPagesConfig,
        supportedLocations: SupportedLocations
    ): LocalizedPages =
        DefaultLocalizedPages(
            staticPagesConfig,
            supportedLocations
        )

    /**
     * The StaticConfig binding is a DefaultFeatureFlags instance.
     */
    @JvmStatic
    fun provideMarketConfig(): StaticConfig = DefaultFeatureFlags()

    /**
     * The return type is inferred from Firebase.remoteConfig, the remote-config instance of the
     * default Firebase app.
     */
    @JvmStatic
    fun provideRemoteConfig() = Firebase.remoteConfig

    @JvmStatic
    fun provideStaticPagesConfig(): StaticPagesConfig = StaticPagesConfigImpl()

    /**
     * Links, navigator, repository and settings below are all built from the same pair of inputs,
     * StaticPagesConfig and GeneralConfig.
     */
    @JvmStatic
    fun provideStaticPagesLinks(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): StaticPagesLinks =
        DefaultStaticPagesLinks(
            staticPagesConfig,
            generalConfig
        )

    @JvmStatic
    fun provideStaticPagesNavigator(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): StaticPagesNavigator =
        DefaultStaticPagesNavigator(
            staticPagesConfig,
            generalConfig
        )

    /**
     * The BaseStaticPagesConfig binding is a DefaultStaticPagesConfig.
     */
    @JvmStatic
    fun provideStaticPagesRepository(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): BaseStaticPagesConfig =
        DefaultStaticPagesConfig(staticPagesConfig, generalConfig)

    @JvmStatic
    fun provideStaticPagesSettings(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): StaticPagesSettings =
        DefaultStaticPagesSettings(
            staticPagesConfig,
            generalConfig
        )

    @JvmStatic
    fun provideTealiumConfig(): TealiumAnalyticsConfig = DefaultTealiumAnalyticsConfig()

    /**
     * The TechConfig supplied here is what AppModule reads isProduction from when it picks the
     * Tealium log level.
     */
    @JvmStatic
    fun provideTechConfig(): TechConfig = DefaultFeatureSet()

    /**
     * The UiConfig binding is a ProfileProvider instance.
     */
    @JvmStatic
    fun provideUserSession(): UiConfig = ProfileProvider()

    /**
     * The BookingUrlConfig binding is a BookingPageUrlConfig.
     */
    @JvmStatic
    fun provideAnalyticsTracker(): BookingUrlConfig  = BookingPageUrlConfig()
}
