/*
 * Routes a tapped menu sub-item to an action, chosen by comparing its key with resource ids and
 * one title computed at run time. Every action records its own tracking event first and then acts.
 * Almost every action navigates to a destination taken from one of eight link objects. The contact
 * form goes through the attached UI controller, and the imprint uses a fixed destination. The
 * travel briefing picks its link object from the configured language.
 */
package app.ui.actions

import app.config5.AppConfig
import app.menu.ui.MenuItem2.BaseItem.SubItem
import app.more.AirportLinks
import app.more.BaggageLinks
import app.more.BenefitLinks
import app.more.ExtraServicesLinks
import app.more.LegalLinks
import app.more.PlanLinks
import app.more.SectionIds
import app.more.TravelInfoLinks
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.res.ResourceIds
import privacy.PrivacyStatementTitleProvider
import tracking.TrackingManager

/**
 * Each link object serves one group of entries. AirportLinks serves check-in, at-airport, on-board
 * and current flight info, and LegalLinks the legal and privacy pages. BaggageLinks serves every
 * baggage entry. PlanLinks serves lounges, pets, special requirements, travel classes, hotel and
 * the default briefing. TravelInfoLinks serves special care, immigration and the lx briefing, and
 * SectionIds the two sections. ExtraServicesLinks serves seats, upgrade and all extras, and
 * BenefitLinks the status benefits.
 */
class ServicesActionHandler(
    private val flyNavDirectionsFactory: AirportLinks,
    private val legalNavDirectionsFactory: LegalLinks,
    private val baggageNavDirectionsFactory: BaggageLinks,
    private val planNavDirectionsFactory: PlanLinks,
    private val prepareNavDirectionsFactory: TravelInfoLinks,
    private val settingsDirectionsFactory: SectionIds,
    private val extraServicesNavDirectionsFactory: ExtraServicesLinks,
    private val statusNavDirectionsFactory: BenefitLinks,
    private val navigator: NavigationController,
    private val privacyStatementTitleProvider: PrivacyStatementTitleProvider,
    private val trackingManager: TrackingManager,
    private val appConfig: AppConfig
) : BaseActionHandler() {

    /**
     * Every action except the contact form navigates through this helper to the single
     * NavigationController.
     */
    private fun navigateTo(to: NavDestination) = navigator.navigateTo(to)

    private fun openLounges() {
        trackingManager.trackOpenLounges()
        navigateTo(planNavDirectionsFactory.loungesLink())
    }

    private fun openOnBoard() {
        trackingManager.trackOpenOnBoard()
        navigateTo(flyNavDirectionsFactory.onBoardLink())
    }

    private fun openPassengerRights() {
        trackingManager.trackOpenPassengerRights()
        navigateTo(legalNavDirectionsFactory.passengerRightsLink())
    }

    private fun openPets() {
        trackingManager.trackOpenPets()
        navigateTo(planNavDirectionsFactory.petsLink())
    }

    private fun openPrivacyStatement() {
        trackingManager.trackOpenPrivacyStatement()
        navigateTo(legalNavDirectionsFactory.privacyStatementLink())
    }

    private fun openCaliforniaPrivacyStatement() {
        trackingManager.trackOpenCaliforniaPrivacyStatement()
        navigateTo(legalNavDirectionsFactory.californiaPrivacyStatementLink())
    }

    private fun openSeatReservation() {
        trackingManager.trackOpenSeatReservation()
        navigateTo(extraServicesNavDirectionsFactory.seatReservationLink())
    }

    private fun openSpecialCare() {
        trackingManager.trackOpenSpecialCare()
        navigateTo(prepareNavDirectionsFactory.specialCareLink())
    }

    private fun openSpecialRequirements() {
        trackingManager.trackOpenSpecialRequirements()
        navigateTo(planNavDirectionsFactory.specialRequirementsLink())
    }

    private fun openSportsBaggage() {
        trackingManager.trackOpenSportsBaggage()
        navigateTo(baggageNavDirectionsFactory.sportsBaggageLink())
    }

    /**
     * Unlike the other actions this reads uiComponent, so attachUiComponent must have run before a
     * contactForm item arrives, or the lateinit read throws.
     */
    private fun openContactForm() {
        trackingManager.trackOpenContactForm()
        uiComponent.uiController.showContactForm()
    }

    private fun openTermsAndConditions() {
        trackingManager.trackOpenTermsAndConditions()
        navigateTo(legalNavDirectionsFactory.termsAndConditionsLink())
    }

    /**
     * Tracking runs before the language check, so both briefing links report the same event. The
     * language is read from the config on every call.
     */
    private fun openTravelBriefing() {
        trackingManager.trackOpenTravelBriefing()
        // The "lx" configuration takes the briefing from the travel info links
        if (appConfig.general.language == "lx") {
            navigateTo(prepareNavDirectionsFactory.travelBriefingLink())
        } else {
            navigateTo(planNavDirectionsFactory.travelBriefingLink())
        }
    }

    private fun openTravelClasses() {
        trackingManager.trackOpenTravelClasses()
        navigateTo(planNavDirectionsFactory.travelClassesLink())
    }

    private fun openUpgrade() {
        trackingManager.trackOpenUpgrade()
        navigateTo(extraServicesNavDirectionsFactory.upgradeLink())
    }

    private fun openAllExtraServices() {
        trackingManager.trackOpenAllExtraServices()
        navigateTo(extraServicesNavDirectionsFactory.allExtraServicesLink())
    }

    private fun openAtAirport() {
        trackingManager.trackOpenAtAirport()
        navigateTo(flyNavDirectionsFactory.atAirportLink())
    }

    private fun openBaggageBenefits() {
        trackingManager.trackOpenBaggageBenefits()
        navigateTo(statusNavDirectionsFactory.baggageBenefitsLink())
    }

    private fun openBaggageCalculator() {
        trackingManager.trackOpenBaggageCalculator()
        navigateTo(baggageNavDirectionsFactory.baggageCalculatorLink())
    }

    private fun openOtherBaggage() {
        trackingManager.trackOpenOtherBaggage()
        navigateTo(baggageNavDirectionsFactory.otherBaggageLink())
    }

    private fun openBaggageProblems() {
        trackingManager.trackOpenBaggageProblems()
        navigateTo(baggageNavDirectionsFactory.baggageProblemsLink())
    }

    private fun openBenefitsDuringTravel() {
        trackingManager.trackOpenBenefitsDuringTravel()
        navigateTo(statusNavDirectionsFactory.benefitsDuringTravelLink())
    }

    private fun openCarryOnBaggage() {
        trackingManager.trackOpenCarryOnBaggage()
        navigateTo(baggageNavDirectionsFactory.carryOnBaggageLink())
    }

    private fun openCheckInInfo() {
        trackingManager.trackOpenCheckInInfo()
        navigateTo(flyNavDirectionsFactory.checkInInfoLink())
    }

    private fun openCheckedBaggage() {
        trackingManager.trackOpenCheckedBaggage()
        navigateTo(baggageNavDirectionsFactory.checkedBaggageLink())
    }

    private fun openConditionsOfCarriage() {
        trackingManager.trackOpenConditionsOfCarriage()
        navigateTo(legalNavDirectionsFactory.conditionsOfCarriageLink())
    }

    private fun openPrimarySection() {
        trackingManager.trackOpenPrimarySection()
        navigateTo(settingsDirectionsFactory.primarySection())
    }

    private fun openSecondarySection() {
        trackingManager.trackOpenSecondarySection()
        navigateTo(settingsDirectionsFactory.secondarySection())
    }

    /**
     * Here the key resolves through AirportLinks, while ReceiptsActionHandler sends the same
     * currentFlightInfo key to ContactLinks.
     */
    private fun openCurrentFlightInfo() {
        trackingManager.trackOpenCurrentFlightInfo()
        navigateTo(flyNavDirectionsFactory.currentFlightInfoLink())
    }

    private fun openDigitalBaggageServices() {
        trackingManager.trackOpenDigitalBaggageServices()
        navigateTo(baggageNavDirectionsFactory.digitalBaggageServicesLink())
    }

    private fun openDoNotSellPersonalInfo() {
        trackingManager.trackOpenDoNotSellPersonalInfo()
        navigateTo(legalNavDirectionsFactory.doNotSellPersonalInfoLink())
    }

    private fun openElectronicBagTag() {
        trackingManager.trackOpenElectronicBagTag()
        navigateTo(baggageNavDirectionsFactory.electronicBagTagLink())
    }

    private fun openExcessBaggage() {
        trackingManager.trackOpenExcessBaggage()
        navigateTo(baggageNavDirectionsFactory.excessBaggageLink())
    }

    private fun openExclusiveServices() {
        trackingManager.trackOpenExclusiveServices()
        navigateTo(statusNavDirectionsFactory.exclusiveServicesLink())
    }

    private fun openHotelAndTransfer() {
        trackingManager.trackOpenHotelAndTransfer()
        navigateTo(planNavDirectionsFactory.hotelAndTransferLink())
    }

    private fun openImmigrationRegulations() {
        trackingManager.trackOpenImmigrationRegulations()
        navigateTo(prepareNavDirectionsFactory.immigrationRegulationsLink())
    }

    /**
     * Uses a fixed NavDestination rather than a link object, so the target does not depend on any
     * injected factory.
     */
    private fun openImprint() {
        trackingManager.trackOpenImprint()
        navigateTo(NavDestination.Imprint)
    }

    fun handleUiModel(uiModel: SubItem) {
        // Branches are tested top to bottom, and only the first match runs. Several keys share one
        // action, so a new alias only needs a branch calling an existing method. An unmatched key
        // does nothing, with no tracking and no navigation.
        when (uiModel.key) {
            ResourceIds.termsAndConditions -> openTermsAndConditions()
            // Both terms keys open the same page and report the same event.
            ResourceIds.generalTermsAndConditions -> openTermsAndConditions()
            ResourceIds.travelBriefing -> openTravelBriefing()
            // This compares against a title computed at dispatch time, and getTitle is called only
            // when the three earlier branches miss. Because order decides, a title equal to a
            // later key such as ResourceIds.imprint would open the privacy statement instead.
            privacyStatementTitleProvider.getTitle() -> openPrivacyStatement()
            ResourceIds.imprint -> openImprint()
            ResourceIds.conditionsOfCarriage -> openConditionsOfCarriage()
            ResourceIds.californiaPrivacyStatement -> openCaliforniaPrivacyStatement()
            // Two keys lead to the same California privacy page and event.
            ResourceIds.californiaPrivacyRights -> openCaliforniaPrivacyStatement()
            ResourceIds.doNotSellPersonalInfo -> openDoNotSellPersonalInfo()
            ResourceIds.checkInInfo -> openCheckInInfo()
            ResourceIds.atAirport -> openAtAirport()
            ResourceIds.onBoard -> openOnBoard()
            ResourceIds.immigrationRegulations -> openImmigrationRegulations()
            ResourceIds.specialCare -> openSpecialCare()
            ResourceIds.passengerRights -> openPassengerRights()
            ResourceIds.currentFlightInfo -> openCurrentFlightInfo()
            ResourceIds.specialRequirements -> openSpecialRequirements()
            // specialAssistance reports the specialRequirements tracking event.
            ResourceIds.specialAssistance -> openSpecialRequirements()
            ResourceIds.pets -> openPets()
            ResourceIds.lounges -> openLounges()
            ResourceIds.travelClasses -> openTravelClasses()
            ResourceIds.hotelAndTransfer -> openHotelAndTransfer()
            ResourceIds.seatReservation -> openSeatReservation()
            ResourceIds.upgrade -> openUpgrade()
            ResourceIds.allExtraServices -> openAllExtraServices()
            ResourceIds.primarySection -> openPrimarySection()
            ResourceIds.secondarySection -> openSecondarySection()
            ResourceIds.baggageCalculator -> openBaggageCalculator()
            ResourceIds.carryOnBaggage -> openCarryOnBaggage()
            // Carry-on, hand and cabin baggage keys all open the carry-on page.
            ResourceIds.handBaggage -> openCarryOnBaggage()
            ResourceIds.cabinBaggage -> openCarryOnBaggage()
            // Four keys, bravoLio among them, share the baggage problems page and event.
            ResourceIds.baggageProblems -> openBaggageProblems()
            ResourceIds.bravoLio -> openBaggageProblems()
            ResourceIds.damagedBaggage -> openBaggageProblems()
            ResourceIds.lostBaggage -> openBaggageProblems()
            ResourceIds.excessBaggage -> openExcessBaggage()
            ResourceIds.otherBaggage -> openOtherBaggage()
            ResourceIds.digitalBaggageServices -> openDigitalBaggageServices()
            ResourceIds.sportsBaggage -> openSportsBaggage()
            // sportsEquipment is handled as sports baggage.
            ResourceIds.sportsEquipment -> openSportsBaggage()
            ResourceIds.electronicBagTag -> openElectronicBagTag()
            ResourceIds.checkedBaggage -> openCheckedBaggage()
            ResourceIds.benefitsDuringTravel -> openBenefitsDuringTravel()
            ResourceIds.baggageBenefits -> openBaggageBenefits()
            ResourceIds.exclusiveServices -> openExclusiveServices()
            ResourceIds.contactForm -> openContactForm()
        }
    }
}
