package app.analytics

import app.tracking7.AlviTraData

/**
 * Central abstraction for analytics tracking across the app.
 *
 * This interface defines high-level tracking methods for screens, bounds, interactions,
 * lifecycle events and other contexts.
 */
interface AnalyticsTracker {

    /**
     * Tracks an airline-operated bound (flight/leg).
     *
     * **Category**: Bound Interaction
     *
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackBoundSelection(alviTraData: AlviTraData)

    /**
     * Tracks a route change event (origin → destination).
     *
     * **Category**: Navigation / Token
     *
     * @param from The starting point.
     * @param to The destination.
     */
    fun trackRouteChange(from: String, to: String)

    /**
     * Tracks when the menu is opened.
     *
     * **Category**: UI Interaction
     */
    fun trackMenuOpen()

    /**
     * Tracks the display of bound details.
     *
     * **Category**: Display / Lifecycle
     *
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackBoundDetails(alviTraData: AlviTraData)

    /**
     * Tracks the system/back button press.
     *
     * **Category**: Interaction
     */
    fun trackBackPress()

    /**
     * Tracks when the current screen or modal is dismissed.
     *
     * **Category**: Display / Lifecycle
     */
    fun trackScreenDismiss()

    /**
     * Tracks when a screen is loaded.
     *
     * **Category**: Display / Lifecycle
     */
    fun trackScreenLoad()

    /**
     * Tracks when a screen is displayed with associated bound data.
     *
     * **Category**: Display / Bound Interaction
     *
     * @param screen The screen being displayed.
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackScreenWithBound(screen: AppScreen, alviTraData: AlviTraData?)

    /**
     * Tracks an explicit screen refresh event.
     *
     * **Category**: Display
     */
    fun trackScreenRefresh()

    /**
     * Tracks a "close" button click.
     *
     * **Category**: Interaction / Error
     */
    fun trackCloseClick()

    /**
     * Tracks a "retry" button click after a failure.
     *
     * **Category**: Interaction / Error
     */
    fun trackRetryClick()

    /**
     * Tracks FastLane-related parameters for extended event context.
     *
     * **Category**: Bound Selection
     *
     * @param fastLaneParams Map of FastLane event parameters.
     */
    fun trackFastLaneParams(fastLaneParams: Map<String, String>)

    /**
     * Tracks when a bound is expanded for more detail.
     *
     * **Category**: Display / Bound Interaction
     *
     * @param bound Bound-related metadata for tracking.
     */
    fun trackBoundExpanded(bound: AlviTraData?)

    /**
     * Tracks when a banner is shown.
     *
     * **Category**: Display
     */
    fun trackBannerShown()

    /**
     * Tracks when a banner is dismissed.
     *
     * **Category**: Interaction
     */
    fun trackBannerDismissed()

    /**
     * Tracks when the help section is opened.
     *
     * **Category**: Help / UI Interaction
     */
    fun trackHelpOpened()

    /**
     * Tracks when the help section is closed.
     *
     * **Category**: Help / UI Interaction
     */
    fun trackHelpClosed()

    /**
     * Tracks any operating airline-specific action.
     *
     * **Category**: Operating Airline / Action
     *
     * @param operatingAirline Name of the operating airline.
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackOperatingAirlineAction(operatingAirline: String, alviTraData: AlviTraData)

    /**
     * Returns the current screen being tracked.
     *
     * @return The current [AppScreen].
     */
    fun getCurrentScreen(): AppScreen

    /**
     * Tracks when a search action is started.
     *
     * **Category**: Search / UI Interaction
     */
    fun trackSearchStarted()

    /**
     * Tracks when a search action is ended.
     *
     * **Category**: Search / UI Interaction
     */
    fun trackSearchEnded()

    /**
     * Tracks when a form is submitted.
     *
     * **Category**: Interaction
     */
    fun trackSubmit()

    /**
     * Tracks when a form or action is canceled.
     *
     * **Category**: Interaction
     */
    fun trackCancel()

    /**
     * Tracks feedback label entered or selected by the user.
     *
     * **Category**: Feedback
     *
     * @param feedbackLabel The feedback label.
     */
    fun trackFeedbackLabel(feedbackLabel: String)

    /**
     * Tracks a share button click.
     *
     * **Category**: Share / Interaction
     */
    fun trackShareClick()

    /**
     * Tracks a share event connected to a bound of an operating airline.
     *
     * **Category**: Operating Airline / Share / Interaction
     *
     * @param operatingAirline Name of the operating airline.
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackOperatingAirlineShare(operatingAirline: String, alviTraData: AlviTraData)

    /**
     * Tracks the country code associated with the action.
     *
     * **Category**: Localization
     *
     * @param countryCode The country code.
     */
    fun trackCountryCode(countryCode: String)

    /**
     * Tracks an info button click.
     *
     * **Category**: Info / Interaction
     */
    fun trackInfoClick()

    /**
     * Tracks an info button dismiss action.
     *
     * **Category**: Info / Interaction
     */
    fun trackInfoDismiss()

    /**
     * Tracks a toggle event being turned on.
     *
     * **Category**: Interaction
     */
    fun trackToggleOn()

    /**
     * Tracks a bound switch event.
     *
     * **Category**: Bound Interaction
     *
     * @param bound Bound-related metadata for tracking.
     */
    fun trackBoundSwitch(bound: AlviTraData?)

    /**
     * Tracks a toggle event being turned off.
     *
     * **Category**: Interaction
     */
    fun trackToggleOff()

    /**
     * Tracks when an animation ends.
     *
     * **Category**: Display / Animation
     */
    fun trackAnimationEnd()

    /**
     * Tracks when a tab is selected.
     *
     * **Category**: Navigation / Interaction
     */
    fun trackTabSelected()

    /**
     * Tracks when a tab is reselected.
     *
     * **Category**: Navigation / Interaction
     */
    fun trackTabReselected()

    /**
     * Tracks a swipe gesture.
     *
     * **Category**: Interaction / Gesture
     */
    fun trackSwipe()

    /**
     * Tracks a swipe gesture for a bound.
     *
     * **Category**: Bound Interaction / Gesture
     */
    fun trackSwipeBound(alviTraData: AlviTraData?)


    /**
     * Tracks when an item is expanded.
     *
     * **Category**: UI Interaction
     */
    fun trackExpand()

    /**
     * Tracks when an item is collapsed.
     *
     * **Category**: UI Interaction
     */
    fun trackCollapse()

    /**
     * Tracks when a loading state starts.
     *
     * **Category**: Lifecycle / Loading
     */
    fun trackLoadingStart()

    /**
     * Tracks when a loading state label is set.
     *
     * **Category**: Lifecycle / Loading
     *
     * @param feedbackLabel A short label describing what is loading.
     */
    fun trackLoadingLabel(feedbackLabel: String)

    /**
     * Tracks when a loading state ends.
     *
     * **Category**: Lifecycle / Loading
     */
    fun trackLoadingEnd()

    /**
     * Tracks when an error is shown.
     *
     * **Category**: Lifecycle / Error
     */
    fun trackErrorShown()

    /**
     * Tracks when a retry attempt is made.
     *
     * **Category**: Lifecycle / Error
     */
    fun trackRetryAttempt()

    /**
     * Tracks when a refresh action is triggered.
     *
     * **Category**: Lifecycle
     */
    fun trackRefreshAction()

    /**
     * Tracks when a required permission has been granted.
     *
     * **Category**: Lifecycle / Permissions
     */
    fun trackPermissionGranted()

    /**
     * Tracks when a required permission has been denied.
     *
     * **Category**: Lifecycle / Permissions
     */
    fun trackPermissionDenied()

    /**
     * Tracks when settings are opened from the application.
     *
     * **Category**: Lifecycle / Settings
     */
    fun trackSettingsOpened()

    /**
     * Tracks when a feature toggle state is changed.
     *
     * **Category**: Lifecycle / Settings / Feature Toggle
     *
     * @param switch True if the feature is enabled, false otherwise.
     * @param internal True if the user is logged in.
     */
    fun trackFeatureToggle(switch: Boolean, internal: Boolean)

    /**
     * Tracks when a feedback response is sent.
     *
     * **Category**: Lifecycle / Feedback
     *
     * @param feedbackLabel The feedback label.
     */
    fun trackFeedbackSent(feedbackLabel: String)

    /**
     * Tracks when a feedback response is cancelled.
     *
     * **Category**: Lifecycle / Feedback
     */
    fun trackFeedbackCancelled()

    /**
     * Tracks when a notification is shown.
     *
     * **Category**: Lifecycle / Notification / Display
     */
    fun trackNotificationShown()

    /**
     * Tracks when a notification is tapped.
     *
     * **Category**: Lifecycle / Notification / Interaction
     */
    fun trackNotificationTapped()

    /**
     * Tracks when a photo has been taken.
     *
     * **Category**: Lifecycle / Camera / Media
     */
    fun trackPhotoTaken()

    /**
     * Tracks when a photo has been discarded.
     *
     * **Category**: Lifecycle / Camera / Media
     */
    fun trackPhotoDiscarded()

    /**
     * Tracks when an external link is opened.
     *
     * **Category**: External / Links
     */
    fun trackLinkOpened()

    /**
     * Tracks when a link popup or warning is dismissed.
     *
     * **Category**: External / Links
     */
    fun trackLinkDismissed()

    /**
     * Tracks when an alert is shown.
     *
     * **Category**: Event / Alert
     */
    fun trackAlertShown()

    /**
     * Tracks when an alert is accepted.
     *
     * **Category**: Alert
     */
    fun trackAlertAccepted()

    /**
     * Tracks when a dialog is shown.
     *
     * **Category**: Dialog
     */
    fun trackDialogShown()

    /**
     * Tracks when a dialog is dismissed.
     *
     * **Category**: Dialog
     */
    fun trackDialogDismissed()

    /**
     * Tracks when a calendar is opened.
     *
     * **Category**: Calendar
     */
    fun trackCalendarOpened()

    /**
     * Tracks when a calendar is closed.
     *
     * **Category**: Calendar
     */
    fun trackCalendarClosed()

    /**
     * Tracks the start of a screen/page lifecycle.
     *
     * **Category**: Lifecycle
     */
    fun trackStart()

    /**
     * Tracks viewing of a page with a known name.
     *
     * **Category**: Lifecycle / Page
     */
    fun trackPageNamed(pageName: String)

    /**
     * Tracks when a screen/page resumes from background.
     *
     * **Category**: Lifecycle
     */
    fun trackResume()

    /**
     * Tracks an analytics event with associated bound parameters.
     *
     * @param trackingEvent The event to be tracked (predefined analytics event type).
     * @param boundParameters A map of key-value pairs describing the bound, e.g. produced by
     *                        [getBoundParameters].
     */
    fun trackEventWithParams(
        trackingEvent: AnalyticsEvent,
        boundParameters: Map<String, String>
    )

    /**
     * Tracks when a screen/page is paused.
     *
     * **Category**: Lifecycle
     */
    fun trackPause()

    /**
     * Tracks when a screen/page is stopped/closed.
     *
     * **Category**: Lifecycle
     */
    fun trackStop()

    /**
     * Tracks when a screen is focused or displayed.
     *
     * **Category**: Display / Lifecycle
     *
     */
    fun trackScreen(
        screen: AppScreen)

    /**
     * Tracks when a drawer is opened.
     *
     * **Category**: UI Interaction
     */
    fun trackDrawerOpened()

    /**
     * Tracks when a bound is viewed in a list or details view.
     *
     * **Category**: Display / Bound Interaction
     *
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackBoundView(alviTraData: AlviTraData?)

    /**
     * Tracks when search results are loaded and displayed.
     *
     * **Category**: Search / Display / Lifecycle
     */
    fun trackSearchResults()

    /**
     * Tracks when a filter is applied in search or list view.
     *
     * **Category**: Search / UI Interaction
     */
    fun trackFilterApplied()

    /**
     * Tracks when filters are cleared in search or list view.
     *
     * **Category**: Search / UI Interaction
     */
    fun trackFilterCleared()

    /**
     * Tracks when sorting of a list is changed.
     *
     * **Category**: Sorting / UI Interaction
     */
    fun trackSortChanged()

    /**
     * Tracks when sorting of a list is reset.
     *
     * **Category**: Sorting / UI Interaction
     */
    fun trackSortReset()

    /**
     * Tracks when a map view is opened.
     *
     * **Category**: Map / Display / UI Interaction
     */
    fun trackMapOpened()

    /**
     * Tracks when a bound is focused in a map view.
     *
     * **Category**: Bound Interaction / Map
     */
    fun trackBoundFocus(alviTraData: AlviTraData?)

    /**
     * Tracks when a bound is loaded.
     *
     * **Category**: Lifecycle / Bound Interaction
     *
     * @param bound Bound-related metadata for tracking.
     */
    fun trackBoundLoaded(bound: AlviTraData?)

    /**
     * Tracks when a map view is closed.
     *
     * **Category**: Map / Display / UI Interaction
     */
    fun trackMapClosed()

    /**
     * Tracks when a reload action is triggered.
     *
     * **Category**: Lifecycle / Reload
     */
    fun trackReload()

    /**
     * Tracks when resources for an operating airline are loaded.
     *
     * **Category**: Operating Airline / Load
     *
     * @param operatingAirline Name of the operating airline.
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackOperatingAirlineLoad(operatingAirline: String, alviTraData: AlviTraData)

    /**
     * Tracks when an advertisment is shown.
     *
     * **Category**: External / Advertisments
     */
    fun trackAdvertShown()

    /**
     * Tracks when an advertisment is tapped.
     *
     * **Category**: External / Advertisments
     */
    fun trackAdvertTapped()

    /**
     * Tracks when an advertisment is dismissed.
     *
     * **Category**: External / Advertisments
     */
    fun trackAdvertDismissed()

    /**
     * Tracks a generic analytics event.
     *
     * **Category**: Event
     */
    fun trackEvent(trackingEvent: AnalyticsEvent)

    /**
     * Tracks when a source is used.
     *
     * **Category**: Event / Source
     *
     * @param source The source as a string.
     */
    fun trackSource(source: String)

    /**
     * Tracks the start of an onboarding process.
     *
     * **Category**: Lifecycle
     */
    fun trackOnboardingStart()

    /**
     * Tracks the end of an onboarding process.
     *
     * **Category**: Lifecycle
     */
    fun trackOnboardingEnd()

    /**
     * Tracks the start of a checklist.
     *
     * **Category**: Lifecycle
     */
    fun trackChecklistStart()

    /**
     * Tracks the completion of a checklist.
     *
     * **Category**: Lifecycle
     */
    fun trackChecklistDone()

    /**
     * Tracks a checklist being skipped.
     *
     * **Category**: Lifecycle
     */
    fun trackChecklistSkip()

    /**
     * Tracks the start of a purchase process.
     *
     * **Category**: Purchase
     */
    fun trackPurchaseStart()

    /**
     * Tracks the completion of a purchase process.
     *
     * **Category**: Purchase
     */
    fun trackPurchaseDone()

    /**
     * Tracks the cancellation of a purchase process.
     *
     * **Category**: Purchase
     */
    fun trackPurchaseCancel()

    /**
     * Tracks the start of a timer.
     *
     * **Category**: Lifecycle
     */
    fun trackTimerStart()

    /**
     * Tracks the stop of a timer.
     *
     * **Category**: Lifecycle
     */
    fun trackTimerStop()

    /**
     * Tracks the start of a session.
     *
     * **Category**: Lifecycle
     */
    fun trackSessionStart()

    /**
     * Tracks the end of a session.
     *
     * **Category**: Lifecycle
     */
    fun trackSessionEnd()

    /**
     * Tracks boarding pass data.
     *
     * **Category**: Configuration
     */
    fun trackData(data: BoardingPassTrackingData)

    /**
     * Tracks a session reset.
     *
     * **Category**: Lifecycle
     */
    fun trackSessionReset()

    /**
     * Tracks a prompt.
     *
     * **Category**: Interaction
     */
    fun trackPrompt()

    /**
     * Tracks a route replacement.
     *
     * **Category**: Configuration
     *
     * @param from The original origin.
     * @param to The replacement destination.
     */
    fun trackReplacement(from: String, to: String)

    /**
     * Tracks a generic analytics event with bound information.
     *
     * **Category**: Event
     */
    fun trackEventWithBound(
        trackingEvent: AnalyticsEvent,
        alviTraData: AlviTraData?
    )

    /**
     * Tracks an attempt to retry an online action.
     *
     * **Category**: Online Retry
     */
    fun trackRetryOnline()

    /**
     * Tracks a navigation change between two short-cuts (e.g. bottom navigation tabs).
     *
     * **Category**: Bottom Navigation
     *
     * @param from The original short-cut (e.g. previous tab).
     * @param to The new short-cut (e.g. newly selected tab).
     */
    fun trackNavigationChange(from: String, to: String)

    /**
     * Tracks when an offline banner / fallback is shown.
     *
     * **Category**: Offline / UI / Error
     */
    fun trackOfflineShown()

    /**
     * Tracks when a link opens and migrates the user to another application.
     *
     * **Category**: External / App Migration
     */
    fun trackDeepLink()

    /**
     * Tracks when a widget is opened.
     *
     * **Category**: External / Widget
     */
    fun trackWidgetOpened()

    /**
     * Tracks when a widget is closed.
     *
     * **Category**: External / Widget
     */
    fun trackWidgetClosed()

    /**
     * Tracks when a bound-specific action is triggered.
     *
     * **Category**: External / Bound Action
     *
     * @param bound Bound-related metadata for tracking.
     */
    fun trackBoundAction(bound: AlviTraData)

    /**
     * Tracks when a page is viewed.
     *
     * **Category**: Lifecycle / Page Tracking
     *
     * @param pageName The name of the page being viewed
     */
    fun trackPageViewed(pageName: String)

    /**
     * Tracks when a banner is tapped.
     *
     * **Category**: UI Interaction
     */
    fun trackBannerTapped()

    /**
     * Tracks when a carousel is swiped.
     *
     * **Category**: UI Interaction / Carousel Interaction
     */
    fun trackCarouselSwipe()

    /**
     * Tracks a bound being selected.
     *
     * **Category**: UI Interaction / Bound Selection
     *
     * @param bound The bound being selected
     */
    fun trackBoundCarousel(bound: AlviTraData)

    /**
     * Tracks when a tooltip is shown.
     *
     * **Category**: UI Interaction / Tooltip
     */
    fun trackTooltipShown()

    /**
     * Tracks when a tooltip is dismissed.
     *
     * **Category**: UI Interaction / Tooltip
     */
    fun trackTooltipDismissed()

    /**
     * Tracks an undo action.
     *
     * **Category**: Editing / Undo
     */
    fun trackUndo()

    /**
     * Tracks a redo action.
     *
     * **Category**: Editing / Redo
     */
    fun trackRedo()

    /**
     * Tracks opening of the system share sheet.
     *
     * **Category**: Share / Sharing
     */
    fun trackShareSheet()

    /**
     * Tracks a copy action.
     *
     * **Category**: Edit / Copy
     */
    fun trackCopy()

    /**
     * Tracks a paste action.
     *
     * **Category**: Edit / Paste
     */
    fun trackPaste()

    /**
     * Tracks when a screen is displayed with bound parameters.
     *
     * **Category**: Screen Display
     */
    fun trackScreenWithParams(
        screen: AppScreen,
        boundParameters: Map<String, String>)

    /**
     * Tracks when a specific page title is viewed.
     *
     * **Category**: Page View
     *
     * @param pageName The page name for page identification.
     */
    fun trackPageTitle(pageName: String)

    /**
     * Tracks changes to app-level tab selection.
     *
     * **Category**: App Tabs
     */
    fun trackTabChanged()

    /**
     * Tracks when a bound is visible.
     *
     * **Category**: Bound Visibility
     *
     * @param bound The bound that is visible.
     */
    fun trackBoundVisible(bound: AlviTraData)

    /**
     * Tracks changes to the active language of the app.
     *
     * **Category**: Settings
     */
    fun trackLanguageChanged()

    /**
     * Tracks changes to the active region of the app.
     *
     * **Category**: Settings
     */
    fun trackRegionChanged()

    /**
     * Tracks changes to the active theme of the app.
     *
     * **Category**: Settings
     */
    fun trackThemeChanged()

    /**
     * Tracks changes to the active font size of the app.
     *
     * **Category**: Settings
     */
    fun trackFontChanged()

    /**
     * Tracks changes to the active volume of the app.
     *
     * **Category**: Settings
     */
    fun trackVolumeChanged()

    /**
     * Tracks whenever the user shares their location.
     */
    fun trackLocationShared()

    /**
     * Tracks whenever the user denies location sharing.
     */
    fun trackLocationDenied()

    /**
     * Tracks an operating airline-operated bound (flight/leg).
     *
     * **Category**: Bound Interaction
     *
     * @param operatingAirline Name of the operating airline.
     * @param alviTraData Bound-related metadata for tracking.
     */
    fun trackOperatingAirlineBound(operatingAirline: String, alviTraData: AlviTraData)

    /**
     * Tracks text entered in feedback fields.
     *
     * **Category**: Feedback
     *
     * @param feedbackLabel The feedback text.
     */
    fun trackFeedbackTextEntered(feedbackLabel: String)

    /**
     * Returns the analytics parameters describing a bound.
     *
     * @param alviTraData (Optional) Bound-related metadata; null by default.
     * @return A map of analytics parameters.
     */
    fun getBoundParameters(alviTraData: AlviTraData? = null): Map<String, String>

    /**
     * These four methods have no parameters, default bodies or documentation. Every implementation
     * must override each of them.
     */
    fun trackBoundCleared()
    /**
     * Takes no argument, so the option chosen is not passed through this call.
     */
    fun trackOptionChosen()
    /**
     * Takes no argument, so the option reverted is not passed through this call.
     */
    fun trackOptionReverted()
    /**
     * Takes no argument, so the details opened are not passed through this call.
     */
    fun trackDetailsOpened()

    /* Calls named by their callers, each sending the event or screen its name gives. */
    fun trackAlternativeCheckInClick() = trackEvent(AnalyticsEvent.ClickAlternativeCheckIn)
    fun trackBookNowClicked() = trackEvent(AnalyticsEvent.ClickBookNowButton)
    fun trackUpdateDialogConfirmed() = trackEvent(AnalyticsEvent.ClickUpdateNow)
    fun trackUpdateDialogDismissed() = trackEvent(AnalyticsEvent.ClickUpdateNotNow)
    fun trackInAppUpdateStarted() = trackEvent(AnalyticsEvent.ClickUpdateNow)
    fun trackJalleVoClicked() = trackEvent(AnalyticsEvent.ClickJalleVoButtonOnFlightDetails)
    fun trackFlightStatusShortcut() = trackEvent(AnalyticsEvent.ClickFlightStatusShortcut)
    fun trackInvalidPass() = trackEvent(AnalyticsEvent.BoardingPassInvalid)
    fun trackLoginCompleted() = trackEvent(AnalyticsEvent.LoginCompleted)
    fun trackQuickActionSelected() = trackEvent(AnalyticsEvent.QuickActionSelected)
    fun trackRefresh() = trackEvent(AnalyticsEvent.Refresh)
    fun trackLogout() = trackEvent(AnalyticsEvent.ClickLogoutConfirm)
    fun trackContinueLoggedOut() = trackEvent(AnalyticsEvent.ClickBrineNorContinue)
    fun trackLogin() = trackEvent(AnalyticsEvent.ClickBrineNorLogin)
    fun trackRemoveData() = trackEvent(AnalyticsEvent.ClickBrineNorRemoveData)
    fun trackAddToJalneTec() = trackEvent(AnalyticsEvent.ClickAddDigitalServiceCardToWallet)
    fun trackDismissJalneTec() = trackEvent(AnalyticsEvent.DismissDigitalServiceCardWallet)
    fun trackScanSuccess() = trackEvent(CameraScannerSuccessScanning)
    fun trackScanFailure() = trackEvent(CameraScannerFailureScanning)
    fun trackScanError() = trackEvent(CameraScannerCloseScanning)
    fun trackSdkInitialized() = trackEvent(CameraScannerStartScanning)

    /** A screen that names no AppScreen of its own reports a view of the screen being shown. */
    fun trackScreenView() = trackScreen(getCurrentScreen())

    /** Tracks the given screen as shown (short form of trackScreen). */
    fun track(screen: AppScreen) = trackScreen(screen)

    fun trackBoardingPassShortcut() = trackEvent(AnalyticsEvent.ClickBoardingPassShortcut)
    fun trackCheckInShortcut() = trackEvent(AnalyticsEvent.ClickCheckInShortcut)
    /** A service link (app link or its encrypted form) that could not be read. */
    fun trackLinkError() = trackEvent(AnalyticsEvent.ServiceLinkError)
    /** A partner's check-in app link (https .../deeplink/partner/app or .../myflights/cki) was opened. */
    fun trackPartnerAppLink() = trackEvent(AnalyticsEvent.OpenPartnerAppLink)
    /** A partner's manage-my-booking app link (https .../deeplink/partner/myflights/mmb) was opened. */
    fun trackMyFlightsLink() = trackEvent(AnalyticsEvent.OpenMyFlightsAppLink)
    /** An app link with an unknown path or without its mandatory parameters. */
    fun trackUnsupportedLink() = trackEvent(AnalyticsEvent.UnsupportedAppLink)

    /* Check-in errors of a bound, by their error codes (the operating airline where the error names it). */
    fun trackErrorCheckInDataMismatch(operatingAirline: String, alviTraData: AlviTraData)
    fun trackErrorCheckInEmptyUrl(operatingAirline: String, alviTraData: AlviTraData)
    fun trackErrorCheckInInvalidUrl(operatingAirline: String, alviTraData: AlviTraData)
    fun trackErrorCheckInNotPossible(operatingAirline: String, alviTraData: AlviTraData)
    fun trackErrorCheckInWindowClosed(alviTraData: AlviTraData)
    fun trackErrorCheckInProcessingError(alviTraData: AlviTraData)
    fun trackErrorCheckInNetworkIssue(alviTraData: AlviTraData)
    fun trackErrorCheckInAkamaiIssue(alviTraData: AlviTraData)
}
