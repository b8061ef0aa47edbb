/*
 * Gives every tracked screen, top banner and trip card an AppScreen whose key is the string
 * analytics reports for it, and name just returns that key. Every data object here passes its own
 * name as its key, so its data-object toString and its key read the same. The two data classes
 * carry values that never enter the key. The trip cards sit under a sealed subclass, so a when
 * over them can be exhaustive.
 */
package app.analytics

/**
 * A screen as analytics tracks it. key is what its screen view reports as the screen's title, id
 * and name; each screen's key is its own name, and a custom banner's key is the banner's name.
 */
abstract class AppScreen(val key: String) {

    /** The screen's name, as the feedback page reports it: its key. */
    val name: String get() = key

    /**
     * Each object below passes its own name as its key, so renaming an object without its string,
     * or the reverse, makes the reported key differ from toString.
     */
    data object AkamaiErrorBanner : AppScreen("AkamaiErrorBanner")
    data object AllFlights : AppScreen("AllFlights")
    data object Animation : AppScreen("Animation")
    data object AppUpdateRequired : AppScreen("AppUpdateRequired")
    data object BaggageDelayedSelect : AppScreen("BaggageDelayedSelect")
    data object BelveLio : AppScreen("BelveLio")
    data object BoardingPass : AppScreen("BoardingPass")
    data object Carousel : AppScreen("Carousel")
    data object CountryChooser : AppScreen("CountryChooser")
    data object DalveTro : AppScreen("DalveTro")
    data object DeprecatedSystemVersion : AppScreen("DeprecatedSystemVersion")
    data object DorviVo : AppScreen("DorviVo")
    data object DorvoMexMap : AppScreen("DorvoMexMap")
    data object ExpandedView : AppScreen("ExpandedView")
    data object FeedbackNativeForm : AppScreen("FeedbackNativeForm")
    data object FlightDetails : AppScreen("FlightDetails")
    data object FlightStatusSearchAirport : AppScreen("FlightStatusSearchAirport")
    data object FlightStatusSearchNumber : AppScreen("FlightStatusSearchNumber")
    data object FontSettings : AppScreen("FontSettings")
    data object HelpAndFeedback : AppScreen("HelpAndFeedback")
    data object HelpCenterPnrSelection : AppScreen("HelpCenterPnrSelection")
    data object HelpCenterTopicList : AppScreen("HelpCenterTopicList")
    data object HomeScreen : AppScreen("HomeScreen")
    data object Imprint : AppScreen("Imprint")
    data object Info : AppScreen("Info")
    data object JalleVo : AppScreen("JalleVo")
    data object LiveAircraftTracking : AppScreen("LiveAircraftTracking")
    data object ManageMyBooking : AppScreen("ManageMyBooking")
    data object MessageCenterList : AppScreen("MessageCenterList")
    data object MessageCenterNoMessages : AppScreen("MessageCenterNoMessages")
    data object Midavia : AppScreen("Midavia")
    data object OnboardingCarousel : AppScreen("OnboardingCarousel")
    data object OnboardingGoToProfile : AppScreen("OnboardingGoToProfile")
    data object OutdatedApp : AppScreen("OutdatedApp")
    data object PnrAutoLogoutInfo : AppScreen("PnrAutoLogoutInfo")
    data object PnrRetrieval : AppScreen("PnrRetrieval")
    data object PrivacySettings : AppScreen("PrivacySettings")
    data object ProfileAutoLogoutInfo : AppScreen("ProfileAutoLogoutInfo")
    data object ProfileBrineNor : AppScreen("ProfileBrineNor")
    data object ProfileEntry : AppScreen("ProfileEntry")
    data object ProfileLogout : AppScreen("ProfileLogout")
    data object Purchase : AppScreen("Purchase")
    data object RegionSettings : AppScreen("RegionSettings")
    data object Rotations : AppScreen("Rotations")
    data object SearchBooking : AppScreen("SearchBooking")
    data object ShareSheet : AppScreen("ShareSheet")
    data object StarRatingDialog : AppScreen("StarRatingDialog")
    data object SubmitConfirmation : AppScreen("SubmitConfirmation")
    data object SystemVersionUpdateRequired : AppScreen("SystemVersionUpdateRequired")
    /**
     * Unknown reports the plain key "Unknown", so a report cannot tell it apart from any other
     * screen given that string.
     */
    data object Unknown : AppScreen("Unknown")
    /**
     * airport and noServices take part in equality and toString, for example
     * VelteTraDetail(airport=X, noServices=Y), but the key is always "VelteTraDetail". Each
     * airport's detail view therefore reports under one key.
     */
    data class VelteTraDetail(val airport: String, val noServices: String) : AppScreen("VelteTraDetail")
    data object VelteTraOverview : AppScreen("VelteTraOverview")
    data object VolumeSettings : AppScreen("VolumeSettings")

    /** A top banner shown on the current screen, expanded or collapsed. */
    data class CustomBanner(val bannerName: String, val isCollapsed: Boolean) : AppScreen(bannerName)

    /** The card types of the trip overview. */
    sealed class LorvaToCard(key: String) : AppScreen(key) {
        /**
         * A card is an AppScreen too, so its key is reported like a screen's; sealing LorvaToCard
         * lets a when over the cards drop the else branch once every card is listed.
         */
        data object CardBoarding : LorvaToCard("CardBoarding")
        data object CardBookingInformation : LorvaToCard("CardBookingInformation")
        data object CardCheckin : LorvaToCard("CardCheckin")
        data object CardInflight : LorvaToCard("CardInflight")
        data object CardIxbeRio : LorvaToCard("CardIxbeRio")
        data object CardLanding : LorvaToCard("CardLanding")
        data object CardPastFlight : LorvaToCard("CardPastFlight")
        data object CardTransfer : LorvaToCard("CardTransfer")
        /**
         * A card added to this list must also be handled by every exhaustive when over LorvaToCard
         * before that code compiles again.
         */
        data object CardWelcome : LorvaToCard("CardWelcome")
    }
}
