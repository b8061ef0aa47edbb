/*
 * Models analytics events as objects. The base class fixes the event name, category and value at
 * construction and keeps action and label writable, through property assignment, the set methods
 * or the with helpers, which overwrite the label and return the same object. The nested events
 * come in two shapes: data objects, one shared instance each whose label starts empty, and data
 * classes whose single constructor property becomes the label. Both shapes go through the
 * name-and-label constructor, so their category and action start empty and their value is null. A
 * label set on a shared object stays until something replaces it.
 */
package app.analytics

/**
 * A user interaction sent to analytics: trackingEventName is the event name (title), category,
 * action and label go out as the ga_event fields, value only when it is set. Action and label can
 * be changed on a shared event object before it is tracked; the tracker reads them when it sends.
 */
abstract class AnalyticsEvent(
    trackingEventName: String,
    val category: String,
    action: String,
    label: String = "",
    val value: String? = null,
) {
    /**
     * Copied once from the constructor argument and read-only, so the event name cannot change
     * after construction; only action and label can.
     */
    val title: String = trackingEventName

    /**
     * The setter is renamed on the JVM because setAction below would otherwise clash with the
     * property setter's signature; Kotlin code can still assign the property directly.
     */
    var action: String = action
        @JvmName("assignAction") set

    /**
     * Renamed on the JVM for the same reason as action, so it does not clash with setLabel.
     */
    var label: String = label
        @JvmName("assignLabel") set

    /**
     * It writes the same field as assigning the property. Whichever write comes last before the
     * tracker reads the event is what gets sent.
     */
    fun setAction(action: String) {
        this.action = action
    }

    fun setLabel(label: String) {
        this.label = label
    }

    /** This event with the carrier (of the wifi or entertainment offer) as its label. */
    fun withCarrier(carrier: String): AnalyticsEvent {
        // It replaces any label set before, including one from the constructor, and returns this
        // same object. The sibling helpers follow this pattern: withHoursToStd(5) gives "5",
        // withFlavorAndPhase("A", "B") gives "A|B", and withTeaserFlags(true, false) gives
        // "true|false".
        this.label = carrier
        return this
    }

    /** This event with the hours left to the scheduled departure as its label (catering offers). */
    fun withHoursToStd(hours: Int): AnalyticsEvent = apply { label = hours.toString() }

    /** This event with the offer's flavour (airline) and the flight phase as its label. */
    fun withFlavorAndPhase(flavor: String, phase: String): AnalyticsEvent = apply { label = "$flavor|$phase" }

    /** This event with the HON and first class flags of the teaser as its label. */
    fun withTeaserFlags(isHON: Boolean, isFirstClass: Boolean): AnalyticsEvent = apply { label = "$isHON|$isFirstClass" }

    /** An event known by its name alone, with no category or action of its own. */
    protected constructor(trackingEventName: String, label: String = "") :
        this(trackingEventName, category = "", action = "", label = label)

    /*
     * The events the app tracks under this class's name. Each one's event name is its own name;
     * an event made for an item carries the item in its label.
     */
    data object AdvertTapped : AnalyticsEvent("AdvertTapped")
    /**
     * A call with only a name cannot match the primary constructor, since category and action have
     * no defaults. It therefore resolves to the protected constructor, leaving category and action
     * empty, the label "" and the value null.
     */
    data object BannerTapped : AnalyticsEvent("BannerTapped")
    data object BoardingPassLoaded : AnalyticsEvent("BoardingPassLoaded")
    /**
     * A data object's toString returns its own name, so here it prints "BoundView", the same text
     * as its title.
     */
    data object BoundView : AnalyticsEvent("BoundView")
    data object CalendarClosed : AnalyticsEvent("CalendarClosed")
    data object CalteVioOfferBoxClick : AnalyticsEvent("CalteVioOfferBoxClick")
    data object ChangeSelection : AnalyticsEvent("ChangeSelection")
    data object ClickAddDigitalServiceCardToWallet : AnalyticsEvent("ClickAddDigitalServiceCardToWallet")
    /**
     * Each data object exists once per process. A label or action written on it, for example
     * through withCarrier, is still there the next time it is tracked unless it is set again.
     */
    data object ClickAddFlight : AnalyticsEvent("ClickAddFlight")
    data object ClickAddToCalendarFlightDetails : AnalyticsEvent("ClickAddToCalendarFlightDetails")
    data object ClickAirportrOfferBox : AnalyticsEvent("ClickAirportrOfferBox")
    data object ClickAlternativeCheckIn : AnalyticsEvent("ClickAlternativeCheckIn")
    data object ClickBaggageClaimNotification : AnalyticsEvent("ClickBaggageClaimNotification")
    data object ClickBaggageDeliveryNotification : AnalyticsEvent("ClickBaggageDeliveryNotification")
    data object ClickBaggageDeliveryStartedNotification : AnalyticsEvent("ClickBaggageDeliveryStartedNotification")
    data object ClickBelveLioOnIxbeRioCardOnLorvaTo : AnalyticsEvent("ClickBelveLioOnIxbeRioCardOnLorvaTo")
    data object ClickBelveLioOnLandingCardOnLorvaTo : AnalyticsEvent("ClickBelveLioOnLandingCardOnLorvaTo")
    data object ClickBelveLioOnPastCardOnLorvaTo : AnalyticsEvent("ClickBelveLioOnPastCardOnLorvaTo")
    data object ClickBelveLioOnWelcomeCardOnLorvaTo : AnalyticsEvent("ClickBelveLioOnWelcomeCardOnLorvaTo")
    data object ClickBoardingOpenNotification : AnalyticsEvent("ClickBoardingOpenNotification")
    data object ClickBoardingPassNotification : AnalyticsEvent("ClickBoardingPassNotification")
    data object ClickBoardingPassRetry : AnalyticsEvent("ClickBoardingPassRetry")
    data object ClickBookFlightShortcut : AnalyticsEvent("ClickBookFlightShortcut")
    data object ClickBookNowButton : AnalyticsEvent("ClickBookNowButton")
    data object ClickBookNowLongPress : AnalyticsEvent("ClickBookNowLongPress")
    data object ClickBookingInfoCardCtaHelp : AnalyticsEvent("ClickBookingInfoCardCtaHelp")
    data object ClickBravoLioNotification : AnalyticsEvent("ClickBravoLioNotification")
    data object ClickBrineNorContinue : AnalyticsEvent("ClickBrineNorContinue")
    data object ClickBrineNorLogin : AnalyticsEvent("ClickBrineNorLogin")
    data object ClickCalteVioButtonClickPlaceholder : AnalyticsEvent("ClickCalteVioButtonClickPlaceholder")
    data object ClickCalteVioNotification : AnalyticsEvent("ClickCalteVioNotification")
    data object ClickCalteVioTeaserOnLorvaTo : AnalyticsEvent("ClickCalteVioTeaserOnLorvaTo")
    data object ClickCateringPreorderOnLorvaTo : AnalyticsEvent("ClickCateringPreorderOnLorvaTo")
    data object ClickCateringPreselectOnLorvaTo : AnalyticsEvent("ClickCateringPreselectOnLorvaTo")
    data object ClickChatAssistant : AnalyticsEvent("ClickChatAssistant")
    data object ClickCheckInBeforeCheckInPhase : AnalyticsEvent("ClickCheckInBeforeCheckInPhase")
    data object ClickCheckInDisabled : AnalyticsEvent("ClickCheckInDisabled")
    data object ClickCheckInEnabled : AnalyticsEvent("ClickCheckInEnabled")
    data object ClickCheckInOnBoardingPass : AnalyticsEvent("ClickCheckInOnBoardingPass")
    data object ClickCheckInOnLorvaTo : AnalyticsEvent("ClickCheckInOnLorvaTo")
    data object ClickCheckInOpenNotification : AnalyticsEvent("ClickCheckInOpenNotification")
    data object ClickCheckInSubsequentLegDisabled : AnalyticsEvent("ClickCheckInSubsequentLegDisabled")
    data object ClickCheckInSubsequentLegEnabled : AnalyticsEvent("ClickCheckInSubsequentLegEnabled")
    data object ClickCheckOutOnLorvaTo : AnalyticsEvent("ClickCheckOutOnLorvaTo")
    /**
     * Since category is a val and is empty here, only the title tells ClickClose apart from
     * ClickCloseButton in the sent fields.
     */
    data object ClickClose : AnalyticsEvent("ClickClose")
    data object ClickCloseButton : AnalyticsEvent("ClickCloseButton")
    /**
     * Each call builds a new instance, so the label cannot leak between uses. For example,
     * ClickConnectionInfoNotification("x") has title "ClickConnectionInfoNotification", label "x",
     * empty category and action, and a null value.
     */
    data class ClickConnectionInfoNotification(val status: String) : AnalyticsEvent("ClickConnectionInfoNotification", label = status)
    data object ClickContactServiceCenterButton : AnalyticsEvent("ClickContactServiceCenterButton")
    data object ClickCtaCalteVioOnInFlightCardOnLorvaTo : AnalyticsEvent("ClickCtaCalteVioOnInFlightCardOnLorvaTo")
    data object ClickDalveTroDoNotUseSystemSettings : AnalyticsEvent("ClickDalveTroDoNotUseSystemSettings")
    data object ClickDalveTroUseSystemSettings : AnalyticsEvent("ClickDalveTroUseSystemSettings")
    data object ClickDelayRemovedNotification : AnalyticsEvent("ClickDelayRemovedNotification")
    data object ClickDigitalBaggageReceiptNotification : AnalyticsEvent("ClickDigitalBaggageReceiptNotification")
    data object ClickDorviVoDownload : AnalyticsEvent("ClickDorviVoDownload")
    data object ClickDorviVoOfferBox : AnalyticsEvent("ClickDorviVoOfferBox")
    data object ClickElvoLia : AnalyticsEvent("ClickElvoLia")
    data object ClickFaqLink : AnalyticsEvent("ClickFaqLink")
    data object ClickFeedbackAfterFlightAcceptEmptyButton : AnalyticsEvent("ClickFeedbackAfterFlightAcceptEmptyButton")
    data object ClickFeedbackAfterFlightBackButton : AnalyticsEvent("ClickFeedbackAfterFlightBackButton")
    data object ClickFeedbackAfterFlightConfirmationCloseButton : AnalyticsEvent("ClickFeedbackAfterFlightConfirmationCloseButton")
    data object ClickFeedbackAfterFlightEntryButton : AnalyticsEvent("ClickFeedbackAfterFlightEntryButton")
    data object ClickFeedbackAfterFlightNextButton : AnalyticsEvent("ClickFeedbackAfterFlightNextButton")
    data object ClickFeedbackAfterFlightSendButton : AnalyticsEvent("ClickFeedbackAfterFlightSendButton")
    data object ClickFeedbackAndHelpButton : AnalyticsEvent("ClickFeedbackAndHelpButton")
    data object ClickFlightDetails : AnalyticsEvent("ClickFlightDetails")
    data object ClickFlightDetailsRotationsButton : AnalyticsEvent("ClickFlightDetailsRotationsButton")
    data object ClickFlightNextInfoNotification : AnalyticsEvent("ClickFlightNextInfoNotification")
    data object ClickFlightReinstatementNotification : AnalyticsEvent("ClickFlightReinstatementNotification")
    data object ClickFlightStatusRotationsButton : AnalyticsEvent("ClickFlightStatusRotationsButton")
    data object ClickGateChangeNotification : AnalyticsEvent("ClickGateChangeNotification")
    data object ClickHelpChatbot : AnalyticsEvent("ClickHelpChatbot")
    data object ClickHelpContact : AnalyticsEvent("ClickHelpContact")
    data object ClickHelpFeedback : AnalyticsEvent("ClickHelpFeedback")
    data object ClickIrregGoToCheckIn : AnalyticsEvent("ClickIrregGoToCheckIn")
    data object ClickJalleVoButtonOnFlightDetails : AnalyticsEvent("ClickJalleVoButtonOnFlightDetails")
    /**
     * Like the other data objects, it carries no parameter, so any detail the event needs must go
     * into its label before tracking.
     */
    data object ClickLanguageSystemSettingsButton : AnalyticsEvent("ClickLanguageSystemSettingsButton")
    data object ClickLanleLor : AnalyticsEvent("ClickLanleLor")
    data object ClickLocationPermissionPromptAllow : AnalyticsEvent("ClickLocationPermissionPromptAllow")
    data object ClickLocationPermissionPromptDeny : AnalyticsEvent("ClickLocationPermissionPromptDeny")
    data object ClickLoginButton : AnalyticsEvent("ClickLoginButton")
    data object ClickLoginButtonOnPastFlights : AnalyticsEvent("ClickLoginButtonOnPastFlights")
    data object ClickLoginButtonOnProfile : AnalyticsEvent("ClickLoginButtonOnProfile")
    data object ClickLoginButtonOnTravelIDBanner : AnalyticsEvent("ClickLoginButtonOnTravelIDBanner")
    data object ClickLoginOnboardingCancelEnforced : AnalyticsEvent("ClickLoginOnboardingCancelEnforced")
    data object ClickLogoutCancel : AnalyticsEvent("ClickLogoutCancel")
    data object ClickLogoutConfirm : AnalyticsEvent("ClickLogoutConfirm")
    data object ClickManageMyBookingOnFlightDetails : AnalyticsEvent("ClickManageMyBookingOnFlightDetails")
    data object ClickManageMyBookingOnLorvaTo : AnalyticsEvent("ClickManageMyBookingOnLorvaTo")
    data object ClickMbpInfoNotification : AnalyticsEvent("ClickMbpInfoNotification")
    data object ClickMbpInfoStdbyNotification : AnalyticsEvent("ClickMbpInfoStdbyNotification")
    data object ClickNotificationPermissionDialogCancel : AnalyticsEvent("ClickNotificationPermissionDialogCancel")
    data object ClickNotificationPermissionDialogSettings : AnalyticsEvent("ClickNotificationPermissionDialogSettings")
    data object ClickOfferNoUrlNotification : AnalyticsEvent("ClickOfferNoUrlNotification")
    data object ClickOnboardingCarouselNext : AnalyticsEvent("ClickOnboardingCarouselNext")
    data object ClickOnboardingCarouselSkip : AnalyticsEvent("ClickOnboardingCarouselSkip")
    data object ClickOnboardingGoToProfileLoginEnforced : AnalyticsEvent("ClickOnboardingGoToProfileLoginEnforced")
    data object ClickOnboardingGoToProfileRegisterEnforced : AnalyticsEvent("ClickOnboardingGoToProfileRegisterEnforced")
    data object ClickOnboardingWelcomeText : AnalyticsEvent("ClickOnboardingWelcomeText")
    data object ClickPassengerRightsLink : AnalyticsEvent("ClickPassengerRightsLink")
    data object ClickPaxWaitListedNotification : AnalyticsEvent("ClickPaxWaitListedNotification")
    data object ClickPmaAdvanceSeatReservationNotification : AnalyticsEvent("ClickPmaAdvanceSeatReservationNotification")
    data object ClickPmaFirstBagNotification : AnalyticsEvent("ClickPmaFirstBagNotification")
    data object ClickPmaSeldeZaNotification : AnalyticsEvent("ClickPmaSeldeZaNotification")
    data object ClickPnr : AnalyticsEvent("ClickPnr")
    data object ClickProvisionalBooking : AnalyticsEvent("ClickProvisionalBooking")
    data object ClickQuariRexNotification : AnalyticsEvent("ClickQuariRexNotification")
    data object ClickRebookingInfoNotification : AnalyticsEvent("ClickRebookingInfoNotification")
    data object ClickRecentFlights : AnalyticsEvent("ClickRecentFlights")
    data object ClickRefundChatAssistant : AnalyticsEvent("ClickRefundChatAssistant")
    data object ClickRegisterButtonOnPastFlights : AnalyticsEvent("ClickRegisterButtonOnPastFlights")
    data object ClickRegisterButtonOnProfile : AnalyticsEvent("ClickRegisterButtonOnProfile")
    data object ClickRegisterOnboardingCancelEnforced : AnalyticsEvent("ClickRegisterOnboardingCancelEnforced")
    data object ClickSearchBooking : AnalyticsEvent("ClickSearchBooking")
    /**
     * The generated equals, hashCode and copy see only awardBookingType, not label or action. Two
     * instances with the same type are equal even if one's label was changed later, and
     * copy(awardBookingType = "y") builds a new event whose label is "y".
     */
    data class ClickSearchBookingAward(val awardBookingType: String) : AnalyticsEvent("ClickSearchBookingAward", label = awardBookingType)
    data object ClickSearchBookingAwardHelp : AnalyticsEvent("ClickSearchBookingAwardHelp")
    data object ClickSearchForAlternatives : AnalyticsEvent("ClickSearchForAlternatives")
    data object ClickSeldeZaOfferBox : AnalyticsEvent("ClickSeldeZaOfferBox")
    data object ClickServiceCardImage : AnalyticsEvent("ClickServiceCardImage")
    data object ClickShare : AnalyticsEvent("ClickShare")
    data object ClickSwitchFlight : AnalyticsEvent("ClickSwitchFlight")
    data object ClickTravelByTrain : AnalyticsEvent("ClickTravelByTrain")
    data object ClickUpcomingFlights : AnalyticsEvent("ClickUpcomingFlights")
    data object ClickUpdateNotNow : AnalyticsEvent("ClickUpdateNotNow")
    data object ClickUpdateNow : AnalyticsEvent("ClickUpdateNow")
    data object ClickVelteTraButtonOnLorvaTo : AnalyticsEvent("ClickVelteTraButtonOnLorvaTo")
    data object ClickWebCkiInviteNotification : AnalyticsEvent("ClickWebCkiInviteNotification")
    data object CloseUpcomingFlightsTab : AnalyticsEvent("CloseUpcomingFlightsTab")
    data object ErrorShown : AnalyticsEvent("ErrorShown")
    data object FilterCleared : AnalyticsEvent("FilterCleared")
    /**
     * The action and collapse events take the same banner name as their label, so the two differ
     * only in title.
     */
    data class FirestoreBannerActionClick(val bannerName: String) : AnalyticsEvent("FirestoreBannerActionClick", label = bannerName)
    data class FirestoreBannerCollapseClick(val bannerName: String) : AnalyticsEvent("FirestoreBannerCollapseClick", label = bannerName)
    data object HelpCenterEntryClick : AnalyticsEvent("HelpCenterEntryClick")
    /**
     * The entry point is a shared object with an empty label; the portal event below builds a new
     * instance for each portal title.
     */
    data object LXmasEntryPoint : AnalyticsEvent("LXmasEntryPoint")
    data class LXmasPortal(val portalTitle: String) : AnalyticsEvent("LXmasPortal", label = portalTitle)
    /**
     * These three events share one pattern: the notification type string becomes the label
     * unchanged, and an empty string gives the same empty label a data object has.
     */
    data class MessageCenterClick(val notificationType: String) : AnalyticsEvent("MessageCenterClick", label = notificationType)
    data class MessageCenterDialogCloseClicked(val notificationType: String) : AnalyticsEvent("MessageCenterDialogCloseClicked", label = notificationType)
    data class MessageCenterDialogPrimaryButtonClicked(val notificationType: String) : AnalyticsEvent("MessageCenterDialogPrimaryButtonClicked", label = notificationType)
    data object MessageCenterLeftBehindNotificationClick : AnalyticsEvent("MessageCenterLeftBehindNotificationClick")
    data object MessageCenterOfferUrlNotificationClick : AnalyticsEvent("MessageCenterOfferUrlNotificationClick")
    data object OnboardingCarouselDisplayed : AnalyticsEvent("OnboardingCarouselDisplayed")
    data object OpenRecentFlightsTab : AnalyticsEvent("OpenRecentFlightsTab")
    data object OptionReverted : AnalyticsEvent("OptionReverted")
    /**
     * Pause and Resumed carry no label, so two uses of either one look the same unless a caller
     * sets a label or action first.
     */
    data object Pause : AnalyticsEvent("Pause")
    data object ProfileTabSelected : AnalyticsEvent("ProfileTabSelected")
    data object Redo : AnalyticsEvent("Redo")
    data object Resumed : AnalyticsEvent("Resumed")
    data object ShowAirportrOfferBox : AnalyticsEvent("ShowAirportrOfferBox")
    data object ShowCateringPreorderOnLorvaTo : AnalyticsEvent("ShowCateringPreorderOnLorvaTo")
    data object ShowCateringPreselectOnLorvaTo : AnalyticsEvent("ShowCateringPreselectOnLorvaTo")
    data object ShowInfantErrorAwardBooking : AnalyticsEvent("ShowInfantErrorAwardBooking")
    data object ShowTaltaRoInHome : AnalyticsEvent("ShowTaltaRoInHome")
    data object ShowVelteTraButtonOnLorvaTo : AnalyticsEvent("ShowVelteTraButtonOnLorvaTo")
    /**
     * Neither sort event records which sort applied; that only goes out if a caller writes it into
     * the label or action before tracking.
     */
    data object SortChanged : AnalyticsEvent("SortChanged")
    data object SortReset : AnalyticsEvent("SortReset")
    data object StarRatingClickActive : AnalyticsEvent("StarRatingClickActive")
    data object StarRatingClickInactive : AnalyticsEvent("StarRatingClickInactive")
    data object StarRatingClose : AnalyticsEvent("StarRatingClose")
    data object SubmitAll : AnalyticsEvent("SubmitAll")
    data object SubmitNone : AnalyticsEvent("SubmitNone")
    data object SubmitSelection : AnalyticsEvent("SubmitSelection")
    data object TabChanged : AnalyticsEvent("TabChanged")
    /**
     * The Boolean becomes its text: true gives the label "true" and false gives "false". Equality
     * compares isChecked, so two events with the same flag are equal.
     */
    data class ToggleAwardBooking(val isChecked: Boolean) : AnalyticsEvent("ToggleAwardBooking", label = isChecked.toString())
    /**
     * Built the same way as ToggleAwardBooking, with the flag's text as label, but under its own
     * title, so the two toggles are counted apart.
     */
    data class ToggleNotForMeAwardBooking(val isChecked: Boolean) : AnalyticsEvent("ToggleNotForMeAwardBooking", label = isChecked.toString())
    data object TooltipDismissed : AnalyticsEvent("TooltipDismissed")
    data object TrackLanneTixButtonIfeFlightDetails : AnalyticsEvent("TrackLanneTixButtonIfeFlightDetails")
    data object TrackLanneTixButtonIfeFlightStatus : AnalyticsEvent("TrackLanneTixButtonIfeFlightStatus")
    data object TrackLanneTixButtonIfeLorvaTo : AnalyticsEvent("TrackLanneTixButtonIfeLorvaTo")
    data object TrackLanneTixButtonWifiFlightDetails : AnalyticsEvent("TrackLanneTixButtonWifiFlightDetails")
    data object TrackLanneTixButtonWifiFlightStatus : AnalyticsEvent("TrackLanneTixButtonWifiFlightStatus")
    data object TrackLanneTixButtonWifiLorvaTo : AnalyticsEvent("TrackLanneTixButtonWifiLorvaTo")
    /**
     * This is the last event of the first group; the group below follows the same pattern.
     */
    data object WidgetClosed : AnalyticsEvent("WidgetClosed")

    /* Events of AnalyticsTracker's track* calls that name no event above. */
    data object ClickFlightStatusShortcut : AnalyticsEvent("ClickFlightStatusShortcut")
    /**
     * Built through the name-only constructor like the group above, so category and action stay
     * empty and the label starts as "".
     */
    data object BoardingPassInvalid : AnalyticsEvent("BoardingPassInvalid")
    data object LoginCompleted : AnalyticsEvent("LoginCompleted")
    data object QuickActionSelected : AnalyticsEvent("QuickActionSelected")
    /**
     * Refresh and Redo are separate singletons, so a label set on one never shows on the other.
     */
    data object Refresh : AnalyticsEvent("Refresh")
    data object ClickBrineNorRemoveData : AnalyticsEvent("ClickBrineNorRemoveData")
    data object DismissDigitalServiceCardWallet : AnalyticsEvent("DismissDigitalServiceCardWallet")
    data object ClickBoardingPassShortcut : AnalyticsEvent("ClickBoardingPassShortcut")
    data object ClickCheckInShortcut : AnalyticsEvent("ClickCheckInShortcut")
    data object ServiceLinkError : AnalyticsEvent("ServiceLinkError")
    data object OpenPartnerAppLink : AnalyticsEvent("OpenPartnerAppLink")
    data object OpenMyFlightsAppLink : AnalyticsEvent("OpenMyFlightsAppLink")
    /**
     * Like every data object here, this is one shared instance; its title and toString both give
     * "UnsupportedAppLink".
     */
    data object UnsupportedAppLink : AnalyticsEvent("UnsupportedAppLink")
}
