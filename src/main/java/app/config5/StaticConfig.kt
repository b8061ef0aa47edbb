/*
 * Declares the switches that are fixed per build or market as one interface. Nine abstract
 * isFeatureJ…isFeatureR properties must be supplied by every implementation. All other members
 * have a default body returning a constant, and an implementation overrides only those that differ
 * for it. FeatureConfig implements the interface by forwarding to an injected instance, so callers
 * also read these values through FeatureConfig. No member here holds or reads state.
 */
package app.config5

import androidx.annotation.Keep

@Keep
interface StaticConfig {
    /**
     * These nine have no default, so every implementation must give each a value; adding another
     * abstract member here requires a change to each implementation.
     */
    val isFeatureJ: Boolean
    val isFeatureK: Boolean
    val isFeatureL: Boolean
    val isFeatureM: Boolean
    val isFeatureN: Boolean
    val isFeatureO: Boolean
    val isFeatureP: Boolean
    val isFeatureQ: Boolean
    val isFeatureR: Boolean

    /**
     * A config that does not override one of these gets exactly the value written, e.g.
     * isFeatureB() is true and isFeatureA() false.
     */
    fun isFeatureA() = false
    fun isFeatureB() = true
    fun isFeatureC() = false
    fun isFeatureD() = false
    fun isFeatureE() = true
    fun isFeatureF() = false
    fun isFeatureG() = true
    fun isFeatureH() = false
    fun isFeatureI() = false

    /**
     * Plain constant defaults as well; since FeatureConfig forwards them, a reader gets the
     * implementation's override if there is one, else this value.
     */
    fun isSettingA() = true
    fun isSettingB() = false
    fun isSettingC() = true
    fun isSettingD() = false
    fun isSettingE() = true
    fun isSettingF() = true
    fun isSettingG() = false
    fun isSettingH() = false
    fun isSettingI() = false
    fun isSettingJ() = false
    fun isSettingK() = true
    fun isSettingL() = false
    fun isSettingM() = true
    fun isSettingN() = false
    fun isSettingO() = false
    fun isSettingP() = true
    fun isSettingQ() = true
    fun isSettingR() = false
    fun isSettingS() = false

    /* Flags named by their readers; each defaults as written unless an implementation overrides it. */
    /** The booking-information service is called in its version 5 (else 4), see ServiceUrls. */
    val isBisV5Enabled: Boolean get() = false
    /** Remote config is only set up (defaults, settings) and not fetched at start. */
    val isRemoteConfigFetchDisabled: Boolean get() = false
    /** Firebase in-app messages are suppressed. */
    val isInAppMessagingDisabled: Boolean get() = false
    /**
     * These continue the isSetting series after the named flags and follow the same rule: the
     * constant here unless the implementation overrides it.
     */
    fun isSettingT() = false
    fun isSettingU() = false
    fun isSettingV() = true
    fun isSettingW() = false
    fun isSettingX() = true
    fun isSettingY() = true
    fun isSettingZ() = false

    /* Readers named by their callers; market configs override single ones. Features on by default;
       the opt-in protocol and host switches (DPoP, external hosts, token exchange, short sync interval, reload,
       "...Disabled" switches) off. */
    val isAccessTokenRefreshEnabled: Boolean get() = true
    val isAppFeedbackEnabled: Boolean get() = true
    val isBoardingGroupEnabled: Boolean get() = true
    val isCheckInOpenNotificationEnabled: Boolean get() = true
    val isConsentManagerEnabled: Boolean get() = true
    val isEconomyDiscountEnabled: Boolean get() = true
    val isFastLaneEnabled: Boolean get() = true
    val isFeedbackEnabled: Boolean get() = true
    val isGeneralItemEnabled: Boolean get() = true
    val isIdScanEnabled: Boolean get() = true
    val isPnrRetrievalFeatureAvailable: Boolean get() = true
    val isRebookingEnabled: Boolean get() = true
    val isShortcutsEnabled: Boolean get() = true
    val isToggleableMenuEntryEnabled: Boolean get() = true
    val isTravelDocumentSwitchActive: Boolean get() = true
    val dalreVio_enabled: Boolean get() = true
    /**
     * This is an opt-out switch: the default false leaves cookie cleaning in effect.
     */
    val isCookieCleaningDisabled: Boolean get() = false
    /**
     * This is a different member from isDpopEnabled() below, since the names differ in case; both
     * default to false, and overriding one leaves the other unchanged.
     */
    val isDPopEnabled: Boolean get() = false
    fun isActivationFeatureEnabled(): Boolean = true
    fun isAirlineCodeParsingEnabled(): Boolean = true
    fun isBookingSubscriptionEnabled(): Boolean = true
    fun isBoundDetailsEnabled(): Boolean = true
    fun isBaggageDimensionsEnabled(): Boolean = true
    fun isFeedbackAfterFlightEnabled(): Boolean = true
    fun isBravoLioSubscriptionEnabled(): Boolean = true
    fun isCurrentTripEnabled(): Boolean = true
    fun isDataSyncEnabled(): Boolean = true
    fun isDataSyncPopupEnabled(): Boolean = true
    fun isExtraServicesEnabled(): Boolean = true
    fun isFlightStatusOverrideEnabled(): Boolean = true
    fun isFlySectionEnabled(): Boolean = true
    fun isFullDataSyncEnabled(): Boolean = true
    fun isHelpCenterApiEnabled(): Boolean = true
    /**
     * This is independent of the isInAppMessagingDisabled property. Each is read on its own, so an
     * implementation that changes one and not the other gets true here and false there, or the
     * reverse.
     */
    fun isInAppMessagingEnabled(): Boolean = true
    fun isLanleLorPageEnabled(): Boolean = true
    fun isLannetixStatusBadgeEnabled(): Boolean = true
    fun isLegacyMigrationEnabled(): Boolean = true
    fun isLoungeServiceEnabled(): Boolean = true
    fun isManageMyBookingEnabled(): Boolean = true
    fun isMessageCenterEnabled(): Boolean = true
    fun isMoreInfoEnabled(): Boolean = true
    fun isMoreMenuInfoEnabled(): Boolean = true
    fun isMultiStopBookingEnabled(): Boolean = true
    fun isNewAwardBookingEnabled(): Boolean = true
    fun isNewBoardingPassRefreshEnabled(): Boolean = true
    fun isPlanSectionEnabled(): Boolean = true
    fun isPollingEnabled(): Boolean = true
    fun isPopupEnabled(): Boolean = true
    fun isPremiumFeatureEnabled(): Boolean = true
    fun isPreviousGateStorageEnabled(): Boolean = true
    fun isProfileDataReminderEnabled(): Boolean = true
    fun isRatingDialogEnabled(): Boolean = true
    fun isSolutionFlagsEnabled(): Boolean = true
    fun isTransferPhaseEnabled(): Boolean = true
    fun isTransferStatusEnabled(): Boolean = true
    fun isVlAirlineEnabled(): Boolean = true
    fun isYourTripLinkEnabled(): Boolean = true
    fun useBoundIrregularities(): Boolean = true
    /**
     * From here to isUdhTokenExchangeEnabled, all six members default to false, unlike every
     * function from isActivationFeatureEnabled to useBoundIrregularities, which defaults to true.
     */
    fun isDpopEnabled(): Boolean = false
    fun isMidaviaExternalHostEnabled(): Boolean = false
    fun isNavigationAfterLoginDisabled(): Boolean = false
    fun isReloadRequired(): Boolean = false
    fun isShortSyncIntervalEnabled(): Boolean = false
    fun isUdhTokenExchangeEnabled(): Boolean = false
    /** Backing settings of FeatureConfig's isLiveAircraftTrackingEnabled / isMisconnectionEnabled. */
    val isSettingLiveAircraftTracking: Boolean get() = true
    /**
     * Besides isSettingMisconnection, isSettingBookingCriteria on the next line also backs a
     * FeatureConfig flag, isBookingCriteriaEnabled.
     */
    val isSettingMisconnection: Boolean get() = true
    val isSettingBookingCriteria: Boolean get() = true
    /** The SSO header of the app's requests (HttpClientFactory); apart from TechConfig.metricsEnabled. */
    val metricsEnabled: Boolean get() = true
    /** Menu entries of the legal section: the optional item, and (US only) loyalty and billing. */
    val optionalMenuItemEnabled: Boolean get() = true
    /**
     * Both entries are shown by default; a market config turns them off by overriding these
     * properties with false.
     */
    val loyaltyEnabled: Boolean get() = true
    val billingEnabled: Boolean get() = true
}
