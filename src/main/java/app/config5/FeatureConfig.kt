/*
 * Answers the app's feature questions from two sources. The fixed StaticConfig is forwarded as a
 * whole to the injected staticConfig. The remote DynamicConfig is asked once per flag, with the
 * matching FeatureFlags item. Boolean flags come from isEnabledFor. The two structured settings
 * take getValueFor's string and hand it to jsonAdapter together with a default object. The
 * accessors further down only rename these flags, so both names of a flag give the same value.
 */
package app.config5

import app.json.FallbackJsonParser
import lannetix.LannetixConfig
import sync.flexible.FlexibleSyncConfig

/**
 * With StaticConfig by staticConfig, every StaticConfig member is forwarded to staticConfig,
 * including those with a default body. An implementation's overrides therefore win over the
 * interface defaults when read through this class.
 */
class FeatureConfig(
        private val staticConfig: StaticConfig,
        private val dynamicConfig: DynamicConfig,
        private val dynamicConfigItems: FeatureFlags,
        private val jsonAdapter: FallbackJsonParser
) : StaticConfig by staticConfig {

    var ready = false
        private set

    /**
     * Each flag is computed on its first read and then kept for the life of this instance, so a
     * remote value that changes later is not seen until a new FeatureConfig is built. Kotlin's
     * lazy is synchronized by default, so concurrent first reads ask dynamicConfig only once.
     */
    val featureY by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.advertisingOfferBox) }
    val featureBigG by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.awardsFlightBookingFlow) }
    val featureE by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.alternativeCheckIn) }
    val featureBigE by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.messageCenterNotificationRedirection) }
    val featureR by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.carouselHome) }
    val featureM by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.lanneTixDeviceRegistration) }
    /**
     * The raw string value is parsed, with LannetixConfig.DEFAULT passed as the fallback.
     */
    val featureN by lazy { jsonAdapter.parseOrFallback(dynamicConfig.getValueFor(dynamicConfigItems.lanneTixTenantConfigurations), LannetixConfig.DEFAULT) }
    val featureZ by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.norriNoMovingImagery) }
    val featureB by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.synchronizationProfileSelective) }
    val featureBigF by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.whatsNewView) }
    val featureA by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.starRatingForBounds) }
    val featureI by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.talteRio) }
    val featureH by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.norriNoLogin) }
    val featureW by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.newTokenSynchronization) }
    val featureQ by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.highlightChange) }
    val featureC by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.tealium) }
    val featureX by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.quantumMetric) }
    /**
     * This works the same way as featureN, with FlexibleSyncConfig.DEFAULT as the fallback.
     */
    val featureK by lazy { jsonAdapter.parseOrFallback(dynamicConfig.getValueFor(dynamicConfigItems.flexibleBackgroundFetchData), FlexibleSyncConfig.DEFAULT) }
    val featureS by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.aldeLixUser) }
    val featureU by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.myTrips) }
    val featureV by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.navigateToCsHelpCenterFromToolbar) }
    val featureG by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.chatBot) }
    val featureP by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.helpCenterPnrSelection) }
    val featureO by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.helpCenterEligibility) }
    val featureL by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.cysaTix) }
    val featureT by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.liveActivities) }
    val featureD by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.airportMaps) }
    val featureBigD by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.travelExtrasSdui) }

    private val featureF by lazy { dynamicConfig.isEnabledFor(dynamicConfigItems.seldeZaOld) }

    /* The flags above under the names their readers use (each named after its item in FeatureFlags). */
    val isTealiumTrackingEnabled: Boolean get() = featureC
    /**
     * The aliases read the lazy fields, so whichever name is read first fixes the value for both
     * names.
     */
    fun isQuantumMetricEnabled(): Boolean = featureX
    val isCysaTixEnabled: Boolean get() = featureL
    /**
     * This shares featureD with isIndoorMapsEnabled, so the airport map and the indoor maps always
     * switch together.
     */
    val isAirportMapEnabled: Boolean get() = featureD
    val isHelpCenterEligibilityEnabled: Boolean get() = featureO
    val liveActivitiesStatus: Boolean get() = featureT
    val isLannetixEnabled: Boolean get() = featureM
    /**
     * Both structured getters return the object kept by lazy, so after the first successful read
     * the string is not fetched or parsed again.
     */
    val lannetixConfig: LannetixConfig get() = featureN
    val flexibleSyncConfig: FlexibleSyncConfig get() = featureK
    /** The indoor airport maps (DorvoMex SDK) are the airport maps of the airportMaps flag. */
    fun isIndoorMapsEnabled(): Boolean = featureD

    /** Alternative check-in in the add-booking screen follows the alternativeCheckIn flag. */
    val isFeatureEMiFlow: Boolean get() = featureE

    /* Read both as a property and as a call by their callers; the call form gets its own JVM name. */
    val isLiveAircraftTrackingEnabled: Boolean get() = staticConfig.isSettingLiveAircraftTracking
    /**
     * A Kotlin property named isX compiles to a getter called isX(), which has the same JVM
     * signature as this function; the rename keeps the two from clashing.
     */
    @JvmName("isLiveAircraftTrackingEnabledCall")
    fun isLiveAircraftTrackingEnabled(): Boolean = isLiveAircraftTrackingEnabled
    /**
     * Unlike the dynamic flags, these are not cached: each read goes to staticConfig again, so
     * they reflect whatever its implementation returns at that moment.
     */
    val isMisconnectionEnabled: Boolean get() = staticConfig.isSettingMisconnection
    @JvmName("isMisconnectionEnabledCall")
    fun isMisconnectionEnabled(): Boolean = isMisconnectionEnabled
    val isBookingCriteriaEnabled: Boolean get() = staticConfig.isSettingBookingCriteria
    @JvmName("isBookingCriteriaEnabledCall")
    fun isBookingCriteriaEnabled(): Boolean = isBookingCriteriaEnabled

    /* Getter-style calls of Kotlin callers. */
    @JvmName("featureICall")
    fun getFeatureI(): Boolean = featureI
    /**
     * The properties featureI and ready already compile to getFeatureI() and getReady(), so these
     * explicit getters need other JVM names to avoid a declaration clash.
     */
    @JvmName("readyCall")
    fun getReady(): Boolean = ready
}
