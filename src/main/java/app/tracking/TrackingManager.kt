/*
 * Turns screen views, user actions and errors into analytics records and hands them to an
 * AnalyticsLogger, as the AnalyticsTracker implementation. Every public track method funnels into
 * one of three launchers: trackScreenWithParams, trackEventWithParams or trackError. Each launcher
 * runs on ioScope with a shared exception handler, so callers return before anything is logged.
 * Inside the coroutine, each launcher reads the current screen from a shared back stack. Only when
 * a screen exists does it merge the screen, event or error, user, app-info and bound parameter
 * maps through mergeMaps and log the result. Screen views push onto that back stack, while events
 * and errors only read it, so an event is attributed to the last screen tracked before it runs.
 */
package app.tracking

import account.profile.AccountType
import account.profile.ProfileData
import account.profile.ProfileStore
import account.profile.getLabel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.analytics.BoardingPassTrackingData
import app.analytics.AldeLixDisabled
import app.analytics.AldeLixEnabled
import app.auth.AuthStateProvider
import app.boardingpass.BoardingPassTrackingParametersProvider
import app.tracking7.AlviTraData
import app.collections.mergeMaps
import app.common.ApplicationLocaleProvider
import app.common.ResourceProvider
import app.config5.GeneralConfig
import app.coroutines.CoroutineExceptionHandlers
import app.defaults.HashValueDigest
import app.logging.AppLogger
import app.sso.UcidProvider
import auth.session.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * tealiumTracker receives every finished record. The other collaborators (profile store, auth
 * state, locale, config, UCID, boarding pass counter) are read afresh each time a record is built
 * and are not cached here.
 */
class TrackingManager(
    private val tealiumTracker: AnalyticsLogger,
    private val authStateProvider: AuthStateProvider,
    private val stringProvider: ResourceProvider,
    private val generalConfig: GeneralConfig,
    private val boardingPassTrackingParametersProvider: BoardingPassTrackingParametersProvider,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val profileDataRepository: ProfileStore,
    private val ucidProvider: UcidProvider,
    private val hashValueDigest: HashValueDigest,
    private val ioScope: CoroutineScope,
) : AnalyticsTracker {
    /**
     * Shared by every launched coroutine. setCurrentScreen pushes onto it, and every record takes
     * its screen keys from currentScreen().
     */
    private val screenHolder = ScreenBackStack(5)

    /**
     * Sent unchanged as metadata.platform in every screen parameter map, so all records carry the
     * same platform value.
     */
    private val metadataPlatform = "groupapp"

    /**
     * Unlike the launchers, this reads the back stack through popFirstNotIn and skips
     * FeedbackNativeForm, HelpAndFeedback, HelpCenterTopicList and HelpCenterPnrSelection. A
     * caller sitting on one of those four screens therefore gets the first other screen the stack
     * holds.
     */
    override fun getCurrentScreen() = getFirstScreen(
        AppScreen.FeedbackNativeForm,
        AppScreen.HelpAndFeedback,
        AppScreen.HelpCenterTopicList,
        AppScreen.HelpCenterPnrSelection
    )

    // First screen in the back stack that is none of the given screens
    private fun getFirstScreen(vararg screens: AppScreen) =
        screenHolder.popFirstNotIn(*screens)

    /**
     * Called by userParams on every record, so the profile is whatever ProfileStore.last holds at
     * that moment.
     */
    private fun getLastProfile(): ProfileData {
        return profileDataRepository.last
    }

    /**
     * -1 marks an error without a message resource and yields an empty string, so
     * error.errorInfo.message is still present. Any other id is formatted with the vararg values
     * from trackError's errorMessageParams, for example the operatingAirline string passed by the
     * check-in error methods.
     */
    private fun getMessage(messageRes: Int, vararg errorMessageParams: Any): String =
        if (messageRes != -1) stringProvider.getStringFormatted(
            messageRes,
            *errorMessageParams
        ) else ""

    private fun getUcid(): String = ucidProvider.getUcid().value
    /**
     * Only this hash leaves the class, as user.profile.profileInfo.profileId. The raw value from
     * getUcid is used nowhere else in this file.
     */
    private fun getHashedUcid(): String {
        return hashValueDigest.hashString(getUcid())
    }

    /**
     * Pushes only when the screen differs from the top of the stack. Tracking the same screen
     * twice in a row leaves one entry, while returning to an earlier, different screen pushes it
     * again.
     */
    fun setCurrentScreen(screen: AppScreen) {
        if (screenHolder.currentScreen() != screen) {
            screenHolder.pushScreen(screen)
        }
    }

    /**
     * getBoundParameters() with no argument takes its default from AnalyticsTracker, because an
     * override cannot declare defaults of its own.
     */
    override fun trackScreen(screen: AppScreen) {
        trackScreenWithParams(screen, getBoundParameters())
    }

    // The vaccination certificate info page's screen view (its key, as each screen's, its name: a GUESS).
    fun trackVaccinationCertificateInfoPage() = trackScreen(object : AppScreen("VaccinationCertificateInfoPage") {})

    // The biometrics page's tap on the TelleTra navigator app (its event name: a GUESS).
    fun trackTelleTraNavigatorOpened() = trackEvent(object : AnalyticsEvent("TelleTraNavigatorOpened") {})

    override fun trackScreenWithParams(screen: AppScreen, boundParameters: Map<String, String>) {
        // The push in setCurrentScreen and the read of currentScreen both happen inside the
        // coroutine. The back stack therefore changes only when this coroutine runs, not when
        // trackScreenWithParams returns.
        ioScope.launch(CoroutineExceptionHandlers.exceptionHandler) {
            setCurrentScreen(screen)
            // Read back from the stack instead of using screen directly, so the logged key is
            // whatever is on top when the coroutine runs.
            val currentScreen = screenHolder.currentScreen()
            if (currentScreen != null) {
                // Order is screen block, then the EmptyError block (which still fills the
                // error.errorInfo keys for a plain view), then user, app info and finally the
                // caller's boundParameters. How clashing keys resolve is decided by mergeMaps.
                val trackData: Map<String, String> = mergeMaps(
                    screenParams(currentScreen),
                    errorParams(ErrorDescriptor.EmptyError),
                    userParams,
                    buildAppInfoParams(),
                    boundParameters
                )
                // The screen key serves as the logged view name and also fills the three screen.*
                // identity values from screenParams.
                tealiumTracker.logScreen(
                    currentScreen.key,
                    trackData
                )
                AppLogger.debug(
                    "track view: current screen key: ${currentScreen.key} trackData: $trackData"
                )
            }
        }
    }

    override fun trackEventWithParams(trackingEvent: AnalyticsEvent, additionalParams: Map<String, String>) {
        ioScope.launch(CoroutineExceptionHandlers.exceptionHandler) {
            // Events never touch the back stack. If no screen has been tracked yet, currentScreen
            // is null and the event is dropped without logging or debug output.
            val currentScreen = screenHolder.currentScreen()
            if (currentScreen != null) {
                // Same layout as a screen view, with the ga_event* block built from the event
                // inserted right after the screen block.
                val trackData: Map<String, String> = mergeMaps(
                    screenParams(currentScreen),
                    trackEventParams(trackingEvent),
                    errorParams(ErrorDescriptor.EmptyError),
                    userParams,
                    buildAppInfoParams(),
                    additionalParams
                )
                // title is the logged event name. Category, action, label and the optional value
                // travel as parameters.
                tealiumTracker.logEvent(trackingEvent.title, trackData)
                AppLogger.debug(
                    "track event: title: ${trackingEvent.title} trackData: $trackData"
                )
            }
        }
    }

    override fun trackEvent(trackingEvent: AnalyticsEvent) {
        trackEventWithParams(trackingEvent, getBoundParameters())
    }

    /**
     * boundParameters is a named parameter so callers can pass it after the vararg. Its default is
     * evaluated at the call site, before the coroutine is launched.
     */
    fun trackError(
        error: ErrorDescriptor,
        vararg errorMessageParams: Any,
        boundParameters: Map<String, String> = getBoundParameters()
    ) {
        ioScope.launch(CoroutineExceptionHandlers.exceptionHandler) {
            val currentScreen = screenHolder.currentScreen()
            if (currentScreen != null) {
                // Unlike events, the ga_event* keys come from the ErrorDescriptor itself.
                // errorParams receives the real error and its message values instead of
                // EmptyError.
                val errorData: Map<String, String> = mergeMaps(
                    screenParams(currentScreen),
                    mapOf(
                        Pair("ga_eventCategory", error.category),
                        Pair("ga_eventAction", error.action),
                        Pair("ga_eventLabel", error.label)
                    ),
                    errorParams(error, *errorMessageParams),
                    userParams,
                    buildAppInfoParams(),
                    boundParameters
                )
                // Errors are logged through logEvent under error.title, so they appear as events
                // carrying filled error.errorInfo keys.
                tealiumTracker.logEvent(error.title, errorData)
                AppLogger.debug(
                    "track event error, title: ${error.title} errorData: $errorData"
                )
            }
        }
    }

    /**
     * A null argument falls back to AlviTraData.empty. All nine bound.* keys are always
     * present, whatever the input.
     */
    override fun getBoundParameters(alviTraData: AlviTraData?): Map<String, String> {
        val d = alviTraData ?: AlviTraData.empty
        // Each AlviTraData field maps to one bound.* key. operatingCarrier is the only field sent
        // under a shortened key, bound.opCarrier.
        return mapOf(
            Pair("bound.bundle", d.bundle),
            Pair("bound.bookingClass", d.bookingClass),
            Pair("bound.origin", d.origin),
            Pair("bound.destination", d.destination),
            Pair("bound.departure", d.departure),
            Pair("bound.arrival", d.arrival),
            Pair("bound.passengersTotal", d.passengersTotal),
            Pair("bound.layover", d.layover),
            Pair("bound.opCarrier", d.operatingCarrier)
        )
    }

    override fun trackBoundSelection(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.AddToCalendarAccessDeniedError, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackReplacement(from: String, to: String) {
        // The label must be set before trackEvent, because trackEventParams reads it from the
        // event when the coroutine builds the map. from "A" and to "B" give the label A-B.
        val event = AnalyticsEvent.ClickProvisionalBooking
        event.setLabel("$from-$to")
        trackEvent(event)
    }

    override fun trackOptionChosen() {
        trackError(ErrorDescriptor.PnrProcessingError)
    }

    override fun trackBoundCarousel(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinNetworkError, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackBannerShown() {
        trackEvent(AnalyticsEvent.ClickCheckInOnLorvaTo)
    }

    override fun trackBannerDismissed() {
        trackEvent(AnalyticsEvent.ClickCalteVioTeaserOnLorvaTo)
    }

    override fun trackHelpOpened() {
        trackError(ErrorDescriptor.PnrEmptyLastName)
    }

    override fun trackScreenWithBound(screen: AppScreen, alviTraData: AlviTraData?) {
        trackScreenWithParams(screen, getBoundParameters(alviTraData))
    }

    override fun trackCollapse() {
        trackError(ErrorDescriptor.CheckinWindowClosed)
    }

    override fun trackLoadingStart() {
        trackError(ErrorDescriptor.PnrCancelledError)
    }

    override fun trackRetryAttempt() {
        trackError(ErrorDescriptor.PnrEmptyBookingRef)
    }

    /**
     * The fast lane parameters are passed as the bound parameters of the JalleVo
     * screen view, not merged with bound data.
     */
    override fun trackFastLaneParams(fastLaneParams: Map<String, String>) {
        trackScreenWithParams(AppScreen.JalleVo, fastLaneParams)
    }

    override fun trackSwipeBound(bound: AlviTraData?) {
        trackEventWithParams(AnalyticsEvent.ClickSearchBooking, getBoundParameters(bound))
    }

    override fun trackTabReselected() {
        trackEvent(AnalyticsEvent.ClickUpdateNow)
    }

    override fun trackSwipe() {
        trackEvent(AnalyticsEvent.ClickRegisterButtonOnProfile)
    }

    override fun trackSearchStarted() {
        trackError(ErrorDescriptor.DorvoMexAirportMissingError)
    }

    override fun trackTabSelected() {
        trackScreen(AppScreen.PnrRetrieval)
    }

    override fun trackOperatingAirlineShare(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinEmptyUrlError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackSearchEnded() {
        trackError(ErrorDescriptor.BravoLioInputValidation)
    }

    override fun trackSearchResults() {
        trackError(ErrorDescriptor.FlightStatusNoFlightsFound)
    }

    override fun trackNotificationShown() {
        trackScreen(AppScreen.OnboardingCarousel)
    }

    override fun trackLoadingEnd() {
        trackEvent(AnalyticsEvent.ClickPnr)
    }

    override fun trackFeedbackLabel(feedbackLabel: String) {
        val event = AnalyticsEvent.ClickFeedbackAfterFlightEntryButton
        event.setLabel(feedbackLabel)
        trackEvent(event)
    }

    override fun trackTooltipShown() {
        trackError(ErrorDescriptor.FlightStatusProcessingError)
    }

    override fun trackOperatingAirlineAction(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinNotPossibleError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackCountryCode(countryCode: String) {
        val event = AnalyticsEvent.ClickDalveTroUseSystemSettings
        event.setLabel(countryCode)
        trackEvent(event)
    }

    override fun trackRefreshAction() {
        trackEvent(AnalyticsEvent.ClickCloseButton)
    }

    override fun trackPermissionDenied() {
        trackEvent(AnalyticsEvent.OpenRecentFlightsTab)
    }

    override fun trackSettingsOpened() {
        trackEvent(AnalyticsEvent.ClickBookNowButton)
    }

    override fun trackBoundExpanded(bound: AlviTraData?) {
        trackEventWithParams(AnalyticsEvent.ClickCheckOutOnLorvaTo, getBoundParameters(bound))
    }

    override fun trackFeedbackCancelled() {
        trackEvent(AnalyticsEvent.ClickFeedbackAfterFlightConfirmationCloseButton)
    }

    override fun trackNotificationTapped() {
        trackEvent(AnalyticsEvent.ClickCalteVioNotification)
    }

    override fun trackStart() {
        trackScreen(AppScreen.SearchBooking)
    }

    override fun trackPhotoDiscarded() {
        trackEvent(AnalyticsEvent.ClickBravoLioNotification)
    }

    override fun trackLinkOpened() {
        trackEvent(AnalyticsEvent.ClickAddFlight)
    }

    override fun trackBoundAction(alviTraData: AlviTraData) {
        trackEventWithParams(AnalyticsEvent.ClickManageMyBookingOnFlightDetails, getBoundParameters(alviTraData))
    }

    override fun trackHelpClosed() {
        trackScreen(AppScreen.FeedbackNativeForm)
    }

    override fun trackUndo() {
        trackError(ErrorDescriptor.DorvoMexGenericError)
    }

    override fun trackLinkDismissed() {
        trackEvent(AnalyticsEvent.ClickHelpContact)
    }

    override fun trackFeedbackSent(feedbackLabel: String) {
        val event = AnalyticsEvent.ClickFeedbackAfterFlightSendButton
        event.setLabel(feedbackLabel)
        trackEvent(event)
    }

    override fun trackStop() {
        trackScreen(AppScreen.DalveTro)
    }

    override fun trackDrawerOpened() {
        trackScreen(AppScreen.AllFlights)
    }

    override fun trackAlertShown() {
        trackEvent(AnalyticsEvent.ClickFlightDetails)
    }

    override fun trackAlertAccepted() {
        trackEvent(AnalyticsEvent.ClickFlightDetailsRotationsButton)
    }

    override fun trackDialogShown() {
        trackEvent(AnalyticsEvent.ClickHelpFeedback)
    }

    override fun trackDialogDismissed() {
        trackEvent(AnalyticsEvent.CloseUpcomingFlightsTab)
    }

    override fun trackCalendarOpened() {
        trackEvent(AnalyticsEvent.ClickAddToCalendarFlightDetails)
    }

    override fun trackFeatureToggle(enabled: Boolean, isProfileLogin: Boolean) {
        // enabled chooses between AldeLixEnabled and AldeLixDisabled, and isProfileLogin is handed
        // to the chosen factory to build the event that is tracked.
        trackEvent(
            if (enabled) AldeLixEnabled.withProfileLoginEnabled(isProfileLogin)
            else AldeLixDisabled.withProfileLoginDisabled(isProfileLogin)
        )
    }

    override fun trackFeedbackTextEntered(feedbackLabel: String) {
        val event = AnalyticsEvent.ClickFeedbackAfterFlightNextButton
        event.setLabel(feedbackLabel)
        trackEvent(event)
    }

    override fun trackShareClick() {
        trackError(ErrorDescriptor.WebviewProcessingError)
    }

    override fun trackMapOpened() {
        trackScreen(AppScreen.FlightStatusSearchNumber)
    }

    override fun trackResume() {
        trackEvent(AnalyticsEvent.ClickCheckInOnBoardingPass)
    }

    override fun trackFilterApplied() {
        trackEvent(AnalyticsEvent.ClickHelpChatbot)
    }

    override fun trackAdvertShown() {
        trackEvent(AnalyticsEvent.ClickUpcomingFlights)
    }

    override fun trackMapClosed() {
        trackScreen(AppScreen.FlightStatusSearchAirport)
    }

    override fun trackThemeChanged() {
        trackScreen(AppScreen.PrivacySettings)
    }

    override fun trackAdvertDismissed() {
        trackEvent(AnalyticsEvent.ClickDigitalBaggageReceiptNotification)
    }

    override fun trackLocationShared() {
        trackScreen(AppScreen.Imprint)
    }

    override fun trackRetryOnline() {
        trackEvent(AnalyticsEvent.ClickLogoutConfirm)
    }

    override fun trackChecklistStart() {
        trackScreen(AppScreen.CountryChooser)
    }

    override fun trackOfflineShown() {
        trackEvent(AnalyticsEvent.ClickRegisterButtonOnPastFlights)
    }

    override fun trackDeepLink() {
        trackEvent(AnalyticsEvent.ClickDalveTroDoNotUseSystemSettings)
    }

    override fun trackPhotoTaken() {
        trackScreen(AppScreen.HelpAndFeedback)
    }

    override fun trackPageNamed(pageName: String) {
        val event = AnalyticsEvent.ClickOnboardingCarouselSkip
        // The page name is appended to a fixed prefix, so pageName "intro" gives the label "skip
        // button intro".
        event.setLabel("skip button $pageName")
        trackEvent(event)
    }

    override fun trackWidgetOpened() {
        trackEvent(AnalyticsEvent.ClickLanguageSystemSettingsButton)
    }

    override fun trackToggleOn() {
        trackEvent(AnalyticsEvent.ClickLoginButtonOnTravelIDBanner)
    }

    override fun trackToggleOff() {
        trackEvent(AnalyticsEvent.ClickUpdateNotNow)
    }

    override fun trackMenuOpen() {
        trackError(ErrorDescriptor.PnrEmptyFirstName)
    }

    override fun trackBoundDetails(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.PnrBookingAlreadyLogIn, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackCarouselSwipe() {
        trackScreen(AppScreen.Carousel)
    }

    override fun trackLanguageChanged() {
        trackEvent(AnalyticsEvent.ClickLoginButtonOnPastFlights)
    }

    override fun trackCloseClick() {
        trackError(ErrorDescriptor.FlightStatusBadAirportCode)
    }

    override fun trackExpand() {
        trackScreen(AppScreen.ExpandedView)
    }

    override fun trackScreenLoad() {
        trackError(ErrorDescriptor.ScreenLoadError)
    }

    override fun trackCancel() {
        trackEvent(AnalyticsEvent.ClickFeedbackAfterFlightBackButton)
    }

    override fun trackBoundView(alviTraData: AlviTraData?) {
        trackEventWithBound(AnalyticsEvent.BoundView, alviTraData)
    }

    override fun trackBoundFocus(bound: AlviTraData?) {
        trackEventWithParams(AnalyticsEvent.ClickShare, getBoundParameters(bound))
    }

    override fun trackInfoClick() {
        trackScreen(AppScreen.Info)
    }

    override fun trackRegionChanged() {
        trackScreen(AppScreen.RegionSettings)
    }

    override fun trackOperatingAirlineBound(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinDataMismatchError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackLocationDenied() {
        trackEvent(AnalyticsEvent.ClickBookNowLongPress)
    }

    override fun trackSessionReset() {
        trackEvent(AnalyticsEvent.ClickBoardingOpenNotification)
    }

    override fun trackPrompt() {
        trackEvent(AnalyticsEvent.ClickBoardingPassRetry)
    }

    override fun trackSource(source: String) {
        // The source string goes into the AircraftTrackingGenericError descriptor itself, not into
        // errorMessageParams, so getMessage formats that error's message with no extra values.
        trackError(ErrorDescriptor.AircraftTrackingGenericError(source))
    }

    override fun trackSessionStart() {
        trackEvent(AnalyticsEvent.ClickLoginButton)
    }

    override fun trackSessionEnd() {
        trackEvent(AnalyticsEvent.ClickAlternativeCheckIn)
    }

    override fun trackTimerStart() {
        trackEvent(AnalyticsEvent.ClickBrineNorContinue)
    }

    override fun trackFontChanged() {
        trackScreen(AppScreen.FontSettings)
    }

    override fun trackTimerStop() {
        trackEvent(AnalyticsEvent.ClickLoginButtonOnProfile)
    }

    override fun trackPurchaseDone() {
        trackEvent(AnalyticsEvent.ClickLogoutCancel)
    }

    override fun trackVolumeChanged() {
        trackScreen(AppScreen.VolumeSettings)
    }

    override fun trackPurchaseCancel() {
        trackEvent(AnalyticsEvent.ClickBrineNorLogin)
    }

    override fun trackChecklistDone() {
        trackEvent(AnalyticsEvent.ClickBoardingPassNotification)
    }

    override fun trackChecklistSkip() {
        trackEvent(AnalyticsEvent.ClickClose)
    }

    override fun trackOnboardingStart() {
        trackEvent(AnalyticsEvent.ClickFeedbackAndHelpButton)
    }

    override fun trackOnboardingEnd() {
        trackEvent(AnalyticsEvent.ClickFlightStatusRotationsButton)
    }

    override fun trackData(data: BoardingPassTrackingData) {
        // The action carries the loaded/all counts and the label carries the non-zero reason
        // counts. Both are set on the event before trackEvent reads them.
        val event = AnalyticsEvent.BoardingPassLoaded
        event.setAction(buildDataKey(data))
        event.setLabel(buildDataSummary(data))
        trackEvent(event)
    }

    override fun trackReload() {
        trackError(ErrorDescriptor.ReloadError)
    }

    override fun trackOptionReverted() {
        trackEvent(AnalyticsEvent.OptionReverted)
    }

    override fun trackNavigationChange(from: String, to: String) {
        val event = AnalyticsEvent.ClickJalleVoButtonOnFlightDetails
        event.setLabel("$from-$to")
        trackEvent(event)
    }

    override fun trackEventWithBound(trackingEvent: AnalyticsEvent, alviTraData: AlviTraData?) {
        trackEventWithParams(trackingEvent, getBoundParameters(alviTraData))
    }

    override fun trackTabChanged() {
        trackEvent(AnalyticsEvent.TabChanged)
    }

    override fun trackRouteChange(from: String, to: String) {
        val event = AnalyticsEvent.ClickRecentFlights
        event.setLabel("$from-$to")
        trackEvent(event)
    }

    override fun trackErrorShown() {
        trackEvent(AnalyticsEvent.ErrorShown)
    }

    override fun trackCalendarClosed() {
        trackEvent(AnalyticsEvent.CalendarClosed)
    }

    override fun trackPause() {
        trackEvent(AnalyticsEvent.Pause)
    }

    override fun trackShareSheet() {
        trackScreen(AppScreen.ShareSheet)
    }

    override fun trackBoundLoaded(bound: AlviTraData?) {
        trackEventWithParams(AnalyticsEvent.ClickSwitchFlight, getBoundParameters(bound))
    }

    override fun trackPageViewed(pageName: String) {
        val event = AnalyticsEvent.ClickOnboardingCarouselNext
        // pageName "intro" gives the label "next button intro".
        event.setLabel("next button $pageName")
        trackEvent(event)
    }

    override fun trackRetryClick() {
        trackError(ErrorDescriptor.RetryClickError)
    }

    override fun trackPurchaseStart() {
        trackScreen(AppScreen.Purchase)
    }

    override fun trackBoundVisible(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.PnrInvalidBookingRefFormat, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackCopy() {
        trackError(ErrorDescriptor.CopyError)
    }

    override fun trackFilterCleared() {
        trackEvent(AnalyticsEvent.FilterCleared)
    }

    override fun trackPaste() {
        trackError(ErrorDescriptor.PasteError)
    }

    override fun trackSortChanged() {
        trackEvent(AnalyticsEvent.SortChanged)
    }

    override fun trackInfoDismiss() {
        trackError(ErrorDescriptor.InfoDismissError)
    }

    override fun trackSortReset() {
        trackEvent(AnalyticsEvent.SortReset)
    }

    override fun trackScreenDismiss() {
        trackError(ErrorDescriptor.ScreenDismissError)
    }

    override fun trackPageTitle(pageName: String) {
        val event = AnalyticsEvent.OnboardingCarouselDisplayed
        // pageName "intro" gives the label "display onboarding intro".
        event.setLabel("display onboarding $pageName")
        trackEvent(event)
    }

    override fun trackScreenRefresh() {
        trackError(ErrorDescriptor.LoadingError)
    }

    override fun trackBoundSwitch(alviTraData: AlviTraData?) {
        trackEventWithBound(AnalyticsEvent.ClickManageMyBookingOnLorvaTo, alviTraData)
    }

    override fun trackAdvertTapped() {
        trackEvent(AnalyticsEvent.AdvertTapped)
    }

    override fun trackBackPress() {
        trackEvent(AnalyticsEvent.ClickClose)
    }

    override fun trackWidgetClosed() {
        trackEvent(AnalyticsEvent.WidgetClosed)
    }

    override fun trackBannerTapped() {
        trackEvent(AnalyticsEvent.BannerTapped)
    }

    override fun trackTooltipDismissed() {
        trackEvent(AnalyticsEvent.TooltipDismissed)
    }

    override fun trackSubmit() {
        trackScreen(AppScreen.SubmitConfirmation)
    }

    override fun trackBoundCleared() {
        trackError(ErrorDescriptor.SyncError)
    }

    override fun trackOperatingAirlineLoad(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.AddToCalendarOtherError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackLoadingLabel(feedbackLabel: String) {
        val event = AnalyticsEvent.ClickFeedbackAfterFlightAcceptEmptyButton
        event.setLabel(feedbackLabel)
        trackEvent(event)
    }

    override fun trackPermissionGranted() {
        trackError(ErrorDescriptor.UploadError)
    }

    override fun trackDetailsOpened() {
        trackError(ErrorDescriptor.DownloadError)
    }

    override fun trackRedo() {
        trackEvent(AnalyticsEvent.Redo)
    }

    override fun trackAnimationEnd() {
        trackScreen(AppScreen.Animation)
    }

    private fun errorParams(error: ErrorDescriptor, vararg params: Any): Map<String, String> {
        // Returns an empty map when no screen has been tracked. Otherwise sourceURL is the current
        // screen key, read again here rather than passed in by the launcher.
        val currentScreen = screenHolder.currentScreen() ?: return emptyMap()
        // For EmptyError and for any descriptor whose messageId is -1, getMessage yields an empty
        // message.
        val message = getMessage(error.messageId, *params)
        return mapOf(
            Pair("error.errorInfo.errorCode", error.errorCode),
            Pair("error.errorInfo.message", message),
            Pair("error.errorInfo.platform", error.platform),
            Pair("error.errorInfo.sourceURL", currentScreen.key),
            Pair("error.errorInfo.type", error.type),
            Pair("error.errorInfo.elementName", error.elementName),
        )
    }

    private fun screenParams(currentScreen: AppScreen): Map<String, String> {
        // The screen key fills htmlTitle, screenId and screenName. Country and language are read
        // from the locale provider per record, so a locale change shows from the next record on.
        return mapOf(
            Pair("screen.attributes.htmlTitle", currentScreen.key),
            Pair("screen.screenInfo.screenId", currentScreen.key),
            Pair("screen.screenInfo.screenName", currentScreen.key),
            Pair("screen.screenInfo.country", applicationLocaleProvider.getCountry()),
            Pair("screen.screenInfo.language", applicationLocaleProvider.getLanguage()),
            Pair("metadata.entity", generalConfig.id),
            Pair("metadata.platform", metadataPlatform)
        )
    }

    /**
     * Builds the ga_event* block for events only. It has three keys, plus ga_eventValue when the
     * event's value is non-null.
     */
    private fun trackEventParams(trackingEvent: AnalyticsEvent): Map<String, String> {
        val params = mapOf(
            Pair("ga_eventCategory", trackingEvent.category),
            Pair("ga_eventAction", trackingEvent.action),
            Pair("ga_eventLabel", trackingEvent.label)
        )
        // The value is only added when the event has one
        return trackingEvent.value?.let { params + Pair("ga_eventValue", it) } ?: params
    }

    /**
     * A getter rather than a stored map, so profile, auth state and the hashed id are read again
     * for every screen view, event and error.
     */
    private val userParams: Map<String, String>
        get() {
            val profile = getLastProfile()
            val loginType = authStateProvider.getAuthState()
            // Only LoginType.PROFILE reports "logged in". Every other LoginType value reports
            // "logged out".
            val loginStatus = when (loginType) {
                LoginType.PROFILE -> "logged in"
                else -> "logged out"
            }
            // An EMPTY account type sends an empty membership status. Any other type sends the
            // lowercased enum name, so a status named GOLD becomes "gold".
            val membershipStatus = when (profile.accountType) {
                AccountType.EMPTY -> ""
                else -> profile.membershipStatus.name.lowercase()
            }
            return mapOf(
                Pair("user.profile.loginStatus", loginStatus),
                Pair("user.profile.loginType", profile.accountType.getLabel()),
                Pair("user.profile.membership.status", membershipStatus),
                Pair("user.profile.profileInfo.profileId", getHashedUcid())
            )
        }

    private fun buildAppInfoParams(): Map<String, String> {
        // Read on every record, so screen views, events and errors all carry the counter value
        // current at that moment.
        val boardingCounter = boardingPassTrackingParametersProvider.getBoardingPassCounter()
        return mapOf(Pair("app.appInfo.boardingPassCounter", boardingCounter))
    }

    /**
     * Drops zero and negative counts, so the summary lists only reasons with at least one
     * occurrence.
     */
    private fun MutableMap<String, Int>.putIfPositive(key: String, v: Int) {
        if (v > 0) {
            put(key, v)
        }
    }

    private fun buildDataSummary(data: BoardingPassTrackingData): String {
        // mutableMapOf keeps insertion order, so pairs appear in the order of the calls below.
        // notCheckedIn=2 and noDigitalMbp=1 with the rest 0 give "notCheckedIn:2|noDigitalMbp:1".
        // All zeros give an empty label.
        val summary = mutableMapOf<String, Int>()
        summary.putIfPositive("notCheckedIn", data.notCheckedIn)
        summary.putIfPositive("metadataNotFound", data.metadataNotFound)
        summary.putIfPositive("htmlNotDownloaded", data.htmlNotDownloaded)
        summary.putIfPositive("noDigitalMbp", data.noDigitalMbp)
        summary.putIfPositive("notIxleLiaAirline", data.notIxleLiaAirline)
        return summary.toList().map { (k, v) -> "$k:$v" }.joinToString(separator = "|")
    }

    private fun buildDataKey(data: BoardingPassTrackingData): String {
        // loaded 3 and all 5 give "3/5", used as the BoardingPassLoaded action.
        return data.loaded.toString() + "/" + data.all
    }

    /* Check-in errors by their error codes. */
    override fun trackErrorCheckInDataMismatch(operatingAirline: String, alviTraData: AlviTraData) {
        // Each of these check-in error methods attaches the bound parameters of the given
        // AlviTraData. The four that take operatingAirline pass it as the single value formatted
        // into the error's message.
        trackError(ErrorDescriptor.CheckinDataMismatchError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackErrorCheckInEmptyUrl(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinEmptyUrlError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackErrorCheckInInvalidUrl(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinInvalidUrlError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackErrorCheckInNotPossible(operatingAirline: String, alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinNotPossibleError, operatingAirline, boundParameters = getBoundParameters(alviTraData))
    }

    /**
     * This and the three methods below pass no message values, so their messages are formatted
     * from the resource alone.
     */
    override fun trackErrorCheckInWindowClosed(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinWindowClosed, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackErrorCheckInProcessingError(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinProcessingError, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackErrorCheckInNetworkIssue(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinNetworkError, boundParameters = getBoundParameters(alviTraData))
    }

    override fun trackErrorCheckInAkamaiIssue(alviTraData: AlviTraData) {
        trackError(ErrorDescriptor.CheckinAkamaiError, boundParameters = getBoundParameters(alviTraData))
    }
}
