/*
 * Turns each more-menu entry into one analytics call. Every public function here is an extension
 * on TrackingManager that hands a fixed label to the private trackMenuItem. That helper wraps the
 * label in a ClickMoreMenuItem and passes it to trackEvent. The functions keep no state and need
 * no call order, so each call makes one trackEvent call. A label is a string literal kept apart
 * from the function name: renaming a function leaves the recorded data unchanged, while editing a
 * literal changes what reports see.
 */
package app.ui.actions

import app.analytics.AnalyticsEvent
import tracking.TrackingManager

/*
 * The more menu's tap events that the action handlers record before they navigate. Each is one
 * ClickMoreMenuItem event whose label names the entry tapped.
 */
data class ClickMoreMenuItem(val item: String) : AnalyticsEvent("ClickMoreMenuItem", label = item)

/**
 * The single path to trackEvent. It builds the event from the label, so the event name stays
 * ClickMoreMenuItem for every entry and only the label varies; for example, trackOpenPets() sends
 * ClickMoreMenuItem with the label "Pets".
 */
private fun TrackingManager.trackMenuItem(item: String) = trackEvent(ClickMoreMenuItem(item))

/**
 * The functions are sorted by label, which makes a duplicate easy to spot; two functions sharing a
 * label could not be told apart in the recorded data.
 */
fun TrackingManager.trackOpenAllExtraServices() = trackMenuItem("AllExtraServices")
fun TrackingManager.trackOpenAtAirport() = trackMenuItem("AtAirport")
fun TrackingManager.trackOpenBaggageBenefits() = trackMenuItem("BaggageBenefits")
fun TrackingManager.trackOpenBaggageCalculator() = trackMenuItem("BaggageCalculator")
fun TrackingManager.trackOpenBaggageProblems() = trackMenuItem("BaggageProblems")
fun TrackingManager.trackOpenBenefitsDuringTravel() = trackMenuItem("BenefitsDuringTravel")
fun TrackingManager.trackOpenCaliforniaPrivacyStatement() = trackMenuItem("CaliforniaPrivacyStatement")
fun TrackingManager.trackOpenCarryOnBaggage() = trackMenuItem("CarryOnBaggage")
fun TrackingManager.trackOpenCheckInInfo() = trackMenuItem("CheckInInfo")
fun TrackingManager.trackOpenCheckedBaggage() = trackMenuItem("CheckedBaggage")
fun TrackingManager.trackOpenConditionsOfCarriage() = trackMenuItem("ConditionsOfCarriage")
fun TrackingManager.trackOpenContactForm() = trackMenuItem("ContactForm")
fun TrackingManager.trackOpenCurrentFlightInfo() = trackMenuItem("CurrentFlightInfo")
fun TrackingManager.trackOpenDigitalBaggageServices() = trackMenuItem("DigitalBaggageServices")
fun TrackingManager.trackOpenDoNotSellPersonalInfo() = trackMenuItem("DoNotSellPersonalInfo")
fun TrackingManager.trackOpenElectronicBagTag() = trackMenuItem("ElectronicBagTag")
fun TrackingManager.trackOpenExcessBaggage() = trackMenuItem("ExcessBaggage")
fun TrackingManager.trackOpenExclusiveServices() = trackMenuItem("ExclusiveServices")
/**
 * FirstSection, SecondSection and ThirdSection are labels of their own, separate from
 * PrimarySection and SecondarySection, and each is recorded separately.
 */
fun TrackingManager.trackOpenFirstSection() = trackMenuItem("FirstSection")
fun TrackingManager.trackOpenHotelAndTransfer() = trackMenuItem("HotelAndTransfer")
fun TrackingManager.trackOpenImmigrationRegulations() = trackMenuItem("ImmigrationRegulations")
fun TrackingManager.trackOpenImprint() = trackMenuItem("Imprint")
fun TrackingManager.trackOpenLounges() = trackMenuItem("Lounges")
fun TrackingManager.trackOpenMessages() = trackMenuItem("Messages")
fun TrackingManager.trackOpenOnBoard() = trackMenuItem("OnBoard")
fun TrackingManager.trackOpenOtherBaggage() = trackMenuItem("OtherBaggage")
fun TrackingManager.trackOpenPassengerRights() = trackMenuItem("PassengerRights")
fun TrackingManager.trackOpenPets() = trackMenuItem("Pets")
fun TrackingManager.trackOpenPrimarySection() = trackMenuItem("PrimarySection")
fun TrackingManager.trackOpenPrivacyStatement() = trackMenuItem("PrivacyStatement")
fun TrackingManager.trackOpenSeatReservation() = trackMenuItem("SeatReservation")
fun TrackingManager.trackOpenSecondSection() = trackMenuItem("SecondSection")
fun TrackingManager.trackOpenSecondarySection() = trackMenuItem("SecondarySection")
fun TrackingManager.trackOpenSpecialCare() = trackMenuItem("SpecialCare")
fun TrackingManager.trackOpenSpecialRequirements() = trackMenuItem("SpecialRequirements")
fun TrackingManager.trackOpenSportsBaggage() = trackMenuItem("SportsBaggage")
fun TrackingManager.trackOpenTermsAndConditions() = trackMenuItem("TermsAndConditions")
fun TrackingManager.trackOpenThirdSection() = trackMenuItem("ThirdSection")
fun TrackingManager.trackOpenTravelBriefing() = trackMenuItem("TravelBriefing")
fun TrackingManager.trackOpenTravelClasses() = trackMenuItem("TravelClasses")
fun TrackingManager.trackOpenUpgrade() = trackMenuItem("Upgrade")
/**
 * These last three have no Open prefix in their names, yet they go through the same helper and
 * record the same event, each with its own label.
 */
fun TrackingManager.trackReceiptUrl() = trackMenuItem("ReceiptUrl")
fun TrackingManager.trackReceiptsDownload() = trackMenuItem("ReceiptsDownload")
fun TrackingManager.trackSupport() = trackMenuItem("Support")
