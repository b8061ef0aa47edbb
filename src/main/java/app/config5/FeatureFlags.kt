/*
 * Declares every flag as an open property holding a Flag with a default, gathers them into one
 * list, and turns that list into a map from key string to current value. Subclasses change a flag
 * by overriding its property getter. The list is built lazily through those getters, so toMap
 * reports the overriding flag. The private constructor means only the nested classes extend the
 * base directly, and callers instantiate one of those.
 */
package app.config5

import config.Flag
import config.Flag.BooleanFlag
import config.Flag.ValueFlag
import app.defaults.emptyString

@Suppress("PropertyName", "PropertyWrapping")
abstract class FeatureFlags private constructor() {

    /**
     * The defaultValue is handed to the flag object; toMap reports whatever that object's value()
     * returns.
     */
    open val advertisingOfferBox = BooleanFlag(FeatureFlag.ADVERTISING_OFFER_BOX, defaultValue = false)

    open val awardsFlightBookingFlow = BooleanFlag(FeatureFlag.IS_AWARDS_FLIGHT_BOOKING_FLOW_ENABLED, defaultValue = false)

    open val alternativeCheckIn = BooleanFlag(FeatureFlag.ALTERNATIVE_CHECK_IN_ENABLED, defaultValue = true)

    open val messageCenterNotificationRedirection = BooleanFlag(FeatureFlag.USE_MESSAGE_CENTER_NOTIFICATION_REDIRECTION, defaultValue = false)

    open val carouselHome = BooleanFlag(FeatureFlag.CAROUSEL_HOME_ENABLED, defaultValue = false)

    open val lanneTixDeviceRegistration = BooleanFlag(FeatureFlag.FLY_NET_DEVICE_REGISTRATION_ENABLED, defaultValue = false)

    /**
     * This flag is built from emptyString() rather than a Boolean default, so its entry in toMap
     * is not a Boolean.
     */
    open val lanneTixTenantConfigurations = ValueFlag(FeatureFlag.FLY_NET_TENANT_CONFIGURATIONS, emptyString())

    open val norriNoMovingImagery = BooleanFlag(FeatureFlag.SHOW_DESTINATION_FINDER_MOVING_IMAGERY, defaultValue = true)

    open val talteRio = BooleanFlag(FeatureFlag.DESTINATION_RECOMMENDER_ENABLED, defaultValue = false)

    open val norriNoLogin = BooleanFlag(FeatureFlag.DESTINATION_FINDER_LOGIN_ENABLED, defaultValue = false)

    open val quantumMetric = BooleanFlag(FeatureFlag.QUANTUM_METRIC_ENABLED, defaultValue = true)

    open val tealium = BooleanFlag(FeatureFlag.TEALIUM_ENABLED, defaultValue = true)

    open val flexibleBackgroundFetchData = ValueFlag(FeatureFlag.FLEXIBLE_BACKGROUND_FETCH_DATA, emptyString())

    open val aldeLixUser = BooleanFlag(FeatureFlag.INTERNAL_BETA_USER_ENABLED, defaultValue = false)

    open val synchronizationProfileSelective = BooleanFlag(FeatureFlag.SYNCHRONIZATION_PROFILE_SELECTIVE_ENABLED, defaultValue = false)

    open val whatsNewView = BooleanFlag(FeatureFlag.WHATS_NEW_VIEW_ENABLED, defaultValue = false)

    open val starRatingForBounds = BooleanFlag(FeatureFlag.STAR_RATING_FOR_BOUNDS, defaultValue = false)

    open val newTokenSynchronization = BooleanFlag(FeatureFlag.NEW_TOKEN_SYNCHRONIZATION, defaultValue = false)

    open val highlightChange = BooleanFlag(FeatureFlag.HIGHLIGHT_CHANGE_ENABLED, defaultValue = false)

    open val myTrips = BooleanFlag(FeatureFlag.MY_TRIPS_ENABLED, defaultValue = false)

    open val navigateToCsHelpCenterFromToolbar = BooleanFlag(FeatureFlag.NAVIGATE_TO_CS_HELP_CENTER_FROM_TOOLBAR, defaultValue = false)

    open val helpCenterPnrSelection = BooleanFlag(FeatureFlag.HELP_CENTER_PNR_SELECTION_ENABLED, defaultValue = false)

    open val chatBot = BooleanFlag(FeatureFlag.CHAT_BOT_ENABLED, defaultValue = false)

    open val helpCenterEligibility = BooleanFlag(FeatureFlag.HELP_CENTER_ELIGIBILITY_ENABLED, defaultValue = false)

    open val cysaTix = BooleanFlag(FeatureFlag.FLIGHT_RADAR_ENABLED, defaultValue = false)

    open val liveActivities = BooleanFlag(FeatureFlag.LIVE_ACTIVITIES_ENABLED, defaultValue = false)

    open val airportMaps = BooleanFlag(FeatureFlag.AIRPORT_MAPS_ENABLED, defaultValue = false)

    open val travelExtrasSdui = BooleanFlag(FeatureFlag.TRAVEL_EXTRAS_SDUI_ENABLED, defaultValue = false)

    open val seldeZaOld = BooleanFlag(FeatureFlag.CASH_UPGRADE_OLD_ENABLED, defaultValue = false)

    // Read through the getters so that overrides in subclasses are picked up.
    private val flags: List<Flag> by lazy {
        // Lazy matters here: an eager initializer would run while the base constructor is still
        // executing, before subclass fields such as chatBotOverride are set, so the overriding
        // getters would hand back null. Every new property must also be added to this list, or
        // toMap leaves it out.
        listOf(
            advertisingOfferBox,
            awardsFlightBookingFlow,
            alternativeCheckIn,
            messageCenterNotificationRedirection,
            navigateToCsHelpCenterFromToolbar,
            cysaTix,
            carouselHome,
            chatBot,
            liveActivities,
            helpCenterPnrSelection,
            lanneTixDeviceRegistration,
            lanneTixTenantConfigurations,
            norriNoMovingImagery,
            quantumMetric,
            flexibleBackgroundFetchData,
            aldeLixUser,
            synchronizationProfileSelective,
            whatsNewView,
            helpCenterEligibility,
            starRatingForBounds,
            airportMaps,
            talteRio,
            norriNoLogin,
            newTokenSynchronization,
            highlightChange,
            myTrips,
            travelExtrasSdui,
            seldeZaOld,
            tealium,
        )
    }

    /**
     * Builds a new map on each call, reading value() from every listed flag at that moment; the
     * list holds all 29 properties, one per FeatureFlag constant.
     */
    fun toMap(): Map<String, Any?> {
        // associate keeps the last pair for a repeated key. Example: on OverriddenFeatureFlags the
        // "chatAssistantEnabled" entry comes from chatBotOverride, because the chatBot getter
        // returns it.
        return flags.associate { it.key().firebaseKey to it.value() }
    }

    /**
     * Adds nothing to the base; it exists as an open, instantiable subclass, since the base is
     * abstract with a private constructor.
     */
    open class DefaultFeatureFlags : FeatureFlags()

    /**
     * Replaces only two flags, using the same FeatureFlag keys but defaultValue = true; every
     * other flag is inherited unchanged.
     */
    open class OverriddenFeatureFlags : DefaultFeatureFlags() {
        /**
         * The base class still creates its own flags for these keys, but they become unreachable
         * because the getters below return these instead.
         */
        private val advertisingOfferBoxOverride = BooleanFlag(FeatureFlag.ADVERTISING_OFFER_BOX, defaultValue = true)
        private val chatBotOverride = BooleanFlag(FeatureFlag.CHAT_BOT_ENABLED, defaultValue = true)

        override val chatBot: BooleanFlag
            get() = chatBotOverride

        override val advertisingOfferBox: BooleanFlag
            get() = advertisingOfferBoxOverride
    }
}
