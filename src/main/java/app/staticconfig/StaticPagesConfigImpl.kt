/*
 * Maps each section of the static pages interface to a config class filled with page URLs. One
 * helper builds every URL by joining the shared base path, a relative page path and a fixed
 * suffix. No fields are kept, so the section methods can be called in any order and return objects
 * with the same values each time.
 */
package app.staticconfig

import app.staticpages.PagePaths
import app.staticpages.auth.AuthConfig
import app.staticpages.booking.BookingConfig
import app.staticpages.loyalty.LoyaltyConfig
import app.staticpages.navigation.NavigationConfig
import app.staticpages.ordering.OrderingConfig
import app.staticpages.pricing.PricingConfig
import app.staticpages.profile.ProfileConfig
import app.staticpages.service.ServiceConfig

/** The name under which the providers (app.di2.Providers) refer to the static pages' interface. */
typealias StaticPagesConfig = app.staticpages.config.StaticPagesConfig

/**
 * The static pages' source that Providers.provideStaticPagesConfig builds. The pages are site paths in
 * the form the page configs use for theirs (PagePaths.basePath, then the page, then ".solo_continue"),
 * which the web view resolves against the site; the segments follow the areas those configs name
 * (book-and-manage, fly, plan-your-trip, footer-pages). Each call builds its section anew.
 */
class StaticPagesConfigImpl : StaticPagesConfig {

    /**
     * For example, "fly/check-in" becomes basePath + "/fly/check-in.solo_continue". The path must
     * not start with a slash, or the result gets a double slash.
     */
    private fun page(path: String) = "${PagePaths.basePath}/$path.solo_continue"

    /**
     * The auth section holds only baggage pages, all under fly/baggage.
     */
    override fun auth() = AuthConfig(
        baggageCalculatorUrl = page("fly/baggage/baggage-calculator"),
        baggageOthersUrl = page("fly/baggage/other-baggage"),
        baggageProblemsUrl = page("fly/baggage/baggage-problems"),
        carryOnBaggageUrl = page("fly/baggage/carry-on-baggage"),
        checkedBaggageUrl = page("fly/baggage/checked-baggage"),
        digitalBaggageServicesUrl = page("fly/baggage/digital-baggage-services"),
        electronicBagTagUrl = page("fly/baggage/electronic-bag-tag"),
        excessBaggageUrl = page("fly/baggage/excess-baggage"),
        sportsBaggageUrl = page("fly/baggage/sports-baggage")
    )

    /**
     * Seat reservation and upgrade are sub-pages of the extra-services page given as
     * allServicesUrl.
     */
    override fun booking() = BookingConfig(
        allServicesUrl = page("book-and-manage/extra-services"),
        seatReservationUrl = page("book-and-manage/extra-services/seat-reservation"),
        upgradeUrl = page("book-and-manage/extra-services/upgrade")
    )

    /**
     * The profile section holds the travel-day pages under fly.
     */
    override fun profile() = ProfileConfig(
        atTheAirportUrl = page("fly/at-the-airport"),
        checkInInfoUrl = page("fly/check-in"),
        currentFlightInfoUrl = page("fly/flight-information"),
        onBoardUrl = page("fly/on-board")
    )

    /**
     * Every page of this section lies under plan-your-trip.
     */
    override fun navigation() = NavigationConfig(
        hotelAndTransferUrl = page("plan-your-trip/hotel-and-transfer"),
        loungesUrl = page("plan-your-trip/lounges"),
        petsUrl = page("plan-your-trip/pets"),
        specialRequirementsUrl = page("plan-your-trip/special-requirements"),
        travelBriefingUrl = page("plan-your-trip/travel-briefing"),
        travelClassesUrl = page("plan-your-trip/travel-classes")
    )

    /**
     * travel-briefing also appears in navigation(); both calls of page give the same string.
     */
    override fun ordering() = OrderingConfig(
        immigrationRegulationsUrl = page("plan-your-trip/immigration-regulations"),
        specialCareUrl = page("plan-your-trip/special-care"),
        travelBriefingUrl = page("plan-your-trip/travel-briefing")
    )

    /**
     * Status benefit pages, all under fly/status-benefits.
     */
    override fun pricing() = PricingConfig(
        baggageBenefitsUrl = page("fly/status-benefits/baggage"),
        benefitsDuringTravelUrl = page("fly/status-benefits/during-travel"),
        exclusiveServicesUrl = page("fly/status-benefits/exclusive-services")
    )

    /**
     * The non-member URL is the membership page itself; the member URL is one level below it.
     */
    override fun loyalty() = LoyaltyConfig(
        memberUrl = page("footer-pages/membership/member"),
        nonMemberUrl = page("footer-pages/membership")
    )

    /**
     * Unlike the other sections, this one needs a block body for the shared local value below.
     */
    override fun service(): ServiceConfig {
        // Built once and passed to two fields, so the path and the URL of passenger rights are
        // always the same string.
        val passengerRights = page("footer-pages/passenger-rights")
        return ServiceConfig(
            codeOfConductUrl = page("footer-pages/code-of-conduct"),
            conditionsOfCarriageUrl = page("footer-pages/conditions-of-carriage"),
            cookiePolicyUrl = page("footer-pages/cookie-policy"),
            doNotSellMyPersonalInformationUrl = page("footer-pages/do-not-sell-my-personal-information"),
            passengerRightsPath = passengerRights,
            passengerRightsUrl = passengerRights,
            privacyStatementForCaliforniaResidentsUrl = page("footer-pages/privacy-statement-california"),
            privacyStatementUrl = page("footer-pages/privacy-statement"),
            termsAndConditionsUrl = page("footer-pages/terms-and-conditions")
        )
    }
}
