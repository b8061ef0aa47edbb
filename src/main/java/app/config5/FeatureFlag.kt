/*
 * Defines the remote configuration flags, each constant paired with the key string that
 * FeatureFlags.toMap uses as that flag's map key.
 */
package app.config5

/**
 * Keys must stay unique, since toMap associates by key string and a repeated key would let the
 * later flag's value replace the earlier one.
 */
enum class FeatureFlag(val firebaseKey: String) {

    ADVERTISING_OFFER_BOX("showAdvertisingCampaign"),
    IS_AWARDS_FLIGHT_BOOKING_FLOW_ENABLED("isAwardsFlightBookingFlowEnabled"),
    ALTERNATIVE_CHECK_IN_ENABLED("alternativeCheckInEnabled"),
    USE_MESSAGE_CENTER_NOTIFICATION_REDIRECTION("useMessageCenterNotificationRedirection"),
    NAVIGATE_TO_CS_HELP_CENTER_FROM_TOOLBAR("navigateToCsHelpCenterFromToolbar"),
    CHAT_BOT_ENABLED("chatAssistantEnabled"),
    /**
     * The constant's name and its key text differ here, so matching against remote data has to use
     * the key string, not the name.
     */
    FLIGHT_RADAR_ENABLED("cysaTixEnabled"),
    CAROUSEL_HOME_ENABLED("homeCarouselEnabled"),
    SHOW_DESTINATION_FINDER_MOVING_IMAGERY("showNorriNoMovingImagery"),
    LIVE_ACTIVITIES_ENABLED("liveActivitiesEnabled"),
    HELP_CENTER_PNR_SELECTION_ENABLED("helpCenterZenteDexEnabled"),
    FLY_NET_DEVICE_REGISTRATION_ENABLED("lanneTixDeviceRegistrationEnabled"),
    /**
     * Unlike most constants, this one and FLEXIBLE_BACKGROUND_FETCH_DATA back a ValueFlag in
     * FeatureFlags, so their map entries are not Booleans.
     */
    FLY_NET_TENANT_CONFIGURATIONS("lanneTixTenantConfigurations"),
    QUANTUM_METRIC_ENABLED("quantumMetricsEnabled"),
    TEALIUM_ENABLED("tealiumEnabled"),
    FLEXIBLE_BACKGROUND_FETCH_DATA("flexibleBackgroundFetchData"),
    INTERNAL_BETA_USER_ENABLED("betaModePropertyEnabled"),
    SYNCHRONIZATION_PROFILE_SELECTIVE_ENABLED("synchronizationProfileSelectiveEnabled"),
    WHATS_NEW_VIEW_ENABLED("whatsNewViewEnabled"),
    HELP_CENTER_ELIGIBILITY_ENABLED("helpCenterEligibilityCheckEnabled"),
    STAR_RATING_FOR_BOUNDS("showStarRatingsOnlyForRegularBoundsEnabled"),
    AIRPORT_MAPS_ENABLED("airportMapsEnabled"),
    NEW_TOKEN_SYNCHRONIZATION("newAccessAndUDHTokenSynchronizationEnabled"),
    DESTINATION_RECOMMENDER_ENABLED("talteRioEnabled"),
    DESTINATION_FINDER_LOGIN_ENABLED("isNorriNoLoginEnabled"),
    HIGHLIGHT_CHANGE_ENABLED("highlightChangeEnabled"),
    MY_TRIPS_ENABLED("myTripsEnabled"),
    TRAVEL_EXTRAS_SDUI_ENABLED("travelExtrasSduiEnabled"),
    CASH_UPGRADE_OLD_ENABLED("seldeZaOldEnabled");
}
