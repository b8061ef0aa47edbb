/*
 * Builds the Jetpack Navigation NavDirections that callers hand to a NavController. Builders
 * without arguments wrap a ResourceIds or R.id value in ActionOnlyNavDirections. The other
 * builders construct one of the private data classes below. Each data class holds its arguments as
 * constructor properties and reports a fixed ResourceIds constant as its actionId. It builds a
 * fresh Bundle every time arguments is read: strings, ints, longs and booleans go in through typed
 * put calls, and other types through putParcelable or putSerializable, chosen by the declared
 * class. Builders never serialize anything, so a type check that throws only fires when arguments
 * is read. Any receiver has to read exactly the key strings written here.
 */
package com.ixlelia.lhgroupapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.File
import java.io.Serializable

/**
 * Navigation directions: each action carries its action id and puts its arguments into a Bundle.
 */
class NavigationActions {
    /**
     * Because the companion object is named, callers can write NavigationActions.airportMaps(...)
     * or NavigationActions.ActionBuilder.airportMaps(...). Every builder returns NavDirections, so the
     * private Action classes below never reach callers.
     */
    companion object ActionBuilder {
        /**
         * Actions without arguments.
         */
        fun actionBeforeAirportMaps(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_BEFORE_AIRPORT_MAPS)

        /**
         * Both gates may be null. putString still records a null value under its key, so a
         * receiver finds arrivalGate and departureGate present even when a gate is unknown; only
         * airportIataCode is required.
         */
        fun airportMaps(airportIataCode: String, arrivalGate: String?, departureGate: String?): NavDirections {
            return ActionAirportMaps(airportIataCode, arrivalGate, departureGate)
        }

        /**
         * wayOfEntry defaults to FragmentWayOfEntry.FRAGMENT. flight() below relies on this
         * default when it forwards only the two ids, so changing the default here also changes
         * what flight() sends.
         */
        fun belveLio(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT): NavDirections {
            return ActionBelveLio(boundId, flightId, wayOfEntry)
        }

        /**
         * ActionToFlightStatus declares the same FRAGMENT default, but this builder always passes
         * its own value, so only this default takes effect for callers.
         */
        fun toFlightStatus(wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT): NavDirections {
            return ActionToFlightStatus(wayOfEntry)
        }

        /**
         * A null entryData is accepted. The nullable cast in ActionChatBot keeps the null, so the
         * entryData key is written with a null value rather than left out.
         */
        fun chatBot(entryData: ChatbotEntryData?): NavDirections {
            return ActionChatBot(entryData)
        }

        /**
         * Like the other action...() builders, this only hands a ResourceIds value to ActionOnlyNavDirections and
         * builds no Bundle here.
         */
        fun actionAfterToFlightStatus(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_TO_FLIGHT_STATUS)

        /**
         * url is non-null here. checkinWithUrl and manageBookingFragmentWithUrl accept a null url
         * instead, and all three write it under the same lower-case key url.
         */
        fun midavia(url: String): NavDirections {
            return ActionMidavia(url)
        }

        /**
         * Writes the same pnrCredentials and destination keys as pnrRetrievalFragment but uses
         * ResourceIds.TO_PNR_RETRIEVAL as the action id and lets both arguments default. With no
         * arguments it sends a null pnrCredentials and ResourceIds.DEFAULT_PNR_DESTINATION as
         * destination.
         */
        fun toPnrRetrievalFragment(pnrCredentials: PNRCredentials? = null, destination: Int = ResourceIds.DEFAULT_PNR_DESTINATION,
        ): NavDirections {
            return ActionToPnrRetrievalFragment(pnrCredentials, destination)
        }

        /**
         * Both values are forwarded unchanged; ActionDorvivo writes them with putString and
         * putInt, so no type check can throw on this path.
         */
        fun dorvivo(boundId: String, index: Int): NavDirections {
            return ActionDorvivo(boundId, index)
        }

        /**
         * The long parameter names also appear as the Bundle key strings in
         * ActionFeedbackAfterFlightForm. Those keys are literals, so renaming a parameter here
         * leaves the keys as they are.
         */
        fun feedbackAfterFlightForm(boundIdForFeedbackAfterFlight: String, flightCounterForFeedbackAfterFlight: Int): NavDirections {
            return ActionFeedbackAfterFlightForm(boundIdForFeedbackAfterFlight, flightCounterForFeedbackAfterFlight)
        }

        /**
         * The id comes from ResourceIds.ACTION_AFTER_TO_PNR_RETRIEVAL, a separate constant from
         * the TO_PNR_RETRIEVAL id used by toPnrRetrievalFragment.
         */
        fun actionAfterToPnrRetrieval(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_TO_PNR_RETRIEVAL)

        /**
         * feedbackOptionalParameters may be null and is still written under its key.
         * feedbackEntryParameter is required. Reading arguments throws only if
         * FeedbackOptionalParameters is neither Parcelable nor Serializable.
         */
        fun feedbackForm(feedbackOptionalParameters: FeedbackOptionalParameters?, feedbackEntryParameter: FeedbackEntryParameter): NavDirections {
            return ActionFeedbackForm(feedbackOptionalParameters, feedbackEntryParameter)
        }

        /**
         * rootEntry is required. ActionCysaTix stores it through the Parcelable-or-Serializable
         * check, and that check throws from the arguments getter if CysaTixRootEntry implements
         * neither.
         */
        fun cysaTix(flightNumber: String, rootEntry: CysaTixRootEntry): NavDirections {
            return ActionCysaTix(flightNumber, rootEntry)
        }

        /**
         * airportToExclude may be null. title and legIndex are written unchanged, and legIndex
         * gets no range check. Both type-checked arguments can throw when arguments is read.
         */
        fun globalAirportChooser(airportChooserType: AirportChooserType, airportToExclude: SelectedAirport?, title: String, legIndex: Int): NavDirections {
            return ActionGlobalAirportChooser(airportChooserType, airportToExclude, title, legIndex)
        }

        fun actionAfterGlobalAirportChooser(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_GLOBAL_AIRPORT_CHOOSER)

        /**
         * There are no defaults here: the caller must choose wayOfEntry and titleId.
         * subPageFragment, by contrast, defaults titleId to TitleId.DEFAULT.
         */
        fun boardingPassFragment(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, titleId: TitleId): NavDirections {
            return ActionGlobalBoardingPassFragment(boundId, flightId, wayOfEntry, titleId)
        }

        /**
         * Three of the four non-string arguments make a() throw when their type is neither
         * Parcelable nor Serializable. A null bookingCriteria or webDradeMex still passes
         * the check and is stored as null.
         */
        fun bookingResultFragment(bookingCriteria: BookingCriteria?, paymentConfirmationString: String?, paymentConfirmationType: PaymentConfirmationType, webDradeMex: WebDradeMex?): NavDirections {
            // paymentConfirmation below reaches this constructor with webDradeMex fixed to null,
            // so that path always stores a null webDradeMex entry.
            return ActionGlobalBookingResultFragment(bookingCriteria, paymentConfirmationString, paymentConfirmationType, webDradeMex)
        }

        /**
         * boundId and flightId may both be null. They are written anyway, so the receiver finds
         * both keys, holding null values.
         */
        fun checkin(boundId: String?, flightId: String?, wayOfEntry: FragmentWayOfEntry, titleId: TitleId): NavDirections {
            return ActionGlobalCheckin(boundId, flightId, wayOfEntry, titleId)
        }

        /**
         * Takes wayOfEntry before the URL, the reverse of checkinWithUrl. The URL is stored under
         * the key urlWithoutData, not url.
         */
        fun checkinUsingUrlWithoutData(wayOfEntry: FragmentWayOfEntry, urlWithoutData: String?): NavDirections {
            return ActionGlobalCheckinUsingUrlWithoutData(wayOfEntry, urlWithoutData)
        }

        /**
         * The three identity strings are nullable and written even when null. titleId and
         * wayOfEntry are required, and only the wayOfEntry check can throw.
         */
        fun checkinWithPnr(pnr: String?, firstName: String?, lastName: String?, wayOfEntry: FragmentWayOfEntry, titleId: TitleId): NavDirections {
            return ActionGlobalCheckinWithPnr(pnr, firstName, lastName, wayOfEntry, titleId)
        }

        /**
         * The possibly null URL is stored under the key url, the same key that midavia, sduiPage
         * and manageBookingFragmentWithUrl use.
         */
        fun checkinWithUrl(url: String?, wayOfEntry: FragmentWayOfEntry): NavDirections {
            return ActionGlobalCheckinWithUrl(url, wayOfEntry)
        }

        fun actionAfterCheckinWithUrl(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_CHECKIN_WITH_URL)

        /**
         * destinationPageUrlType is the only argument. ActionGlobalNorriNo throws on read if its
         * type is neither Parcelable nor Serializable.
         */
        fun norriNo(destinationPageUrlType: DestinationPageUrlType): NavDirections {
            return ActionGlobalNorriNo(destinationPageUrlType)
        }

        /**
         * Writes only the two ids, with no wayOfEntry. belveLio takes the same id pair but also
         * sends a wayOfEntry, and it uses a different action id.
         */
        fun flightDetails(boundId: String, flightId: String): NavDirections {
            return ActionGlobalFlightDetails(boundId, flightId)
        }

        /**
         * Only the first three arguments lack defaults. Example: manageBookingFragment(pnr, null,
         * type) writes null for paymentConfirmationString, pmaNotificationState, firstName and
         * lastName, and FragmentWayOfEntry.FRAGMENT for wayOfEntry.
         */
        fun manageBookingFragment(
            pnr: String?,
            paymentConfirmationString: String?,
            paymentConfirmationType: PaymentConfirmationType,
            pmaNotificationState: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
        ): NavDirections {
            return ActionGlobalManageBookingFragment(pnr, paymentConfirmationString, paymentConfirmationType, pmaNotificationState, firstName, lastName, wayOfEntry)
        }

        /**
         * url and postData are nullable strings written under url and postData.
         * paymentConfirmationType is required, and its check throws on read if the type is
         * unsupported.
         */
        fun manageBookingFragmentWithUrl(url: String?, postData: String?, paymentConfirmationType: PaymentConfirmationType): NavDirections {
            return ActionGlobalManageBookingFragmentWithUrl(url, postData, paymentConfirmationType)
        }

        fun actionAfterManageBookingWithUrl(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_MANAGE_BOOKING_WITH_URL)

        /**
         * isGoToRegister defaults to false. screen() below uses that default, so the login screen
         * reached through screen() always receives false.
         */
        fun oneIdLoginFragment(screenTag: String, isGoToRegister: Boolean = false): NavDirections {
            return ActionGlobalOneIdLoginFragment(screenTag, isGoToRegister)
        }

        /**
         * Unlike toPnrRetrievalFragment, both arguments are required here and the action id is
         * ResourceIds.PNR_RETRIEVAL. The keys written are identical.
         */
        fun pnrRetrievalFragment(pnrCredentials: PNRCredentials?, destination: Int): NavDirections {
            return ActionGlobalPnrRetrievalFragment(pnrCredentials, destination)
        }

        /**
         * The reason defaults to PrivacySettingsShowReason.ON_BOARDING. It is stored under
         * PRIVACY_SETTINGS_SHOW_REASON, with underscores that the parameter name lacks.
         */
        fun privacySettings(PRIVACYSETTINGSSHOWREASON: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING,
        ): NavDirections {
            return ActionGlobalPrivacySettings(PRIVACYSETTINGSSHOWREASON)
        }

        /**
         * Both strings are non-null. url shares its key name with midavia, while pageTitle is a
         * key used only here.
         */
        fun sduiPage(pageTitle: String, url: String): NavDirections {
            return ActionGlobalSduiPage(pageTitle, url)
        }

        /**
         * All three arguments default, so searchBooking() alone writes a null bookingCriteria,
         * false under NAVIGATE_AFTER_LOGIN and FRAGMENT as wayOfEntry.
         */
        fun searchBooking(
            bookingCriteria: BookingCriteria? = null,
            navigateAfterLogin: Boolean = false,
            wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
        ): NavDirections {
            return ActionGlobalSearchBooking(bookingCriteria, navigateAfterLogin, wayOfEntry)
        }

        /**
         * Only URL is required. titleId falls back to TitleId.DEFAULT, and title and body fall
         * back to null, which is still written under their keys.
         */
        fun subPageFragment(URL: String, titleId: TitleId = TitleId.DEFAULT, title: String? = null, body: String? = null): NavDirections {
            return ActionGlobalSubPageFragment(URL, titleId, title, body)
        }

        /**
         * decisionId defaults to the empty string, not null, and is written in every case, so the
         * key is always present. boundAndFlight below never passes it and therefore always sends
         * the default.
         */
        fun lorvaTo(boundId: String, flightId: String, flightPhaseCode: Int, wayOfEntry: FragmentWayOfEntry, decisionId: String = ""): NavDirections {
            return ActionGlobalLorvaTo(boundId, flightId, flightPhaseCode, wayOfEntry, decisionId)
        }

        /**
         * hasBackButton defaults to false and is always written, so the receiver never finds the
         * key missing.
         */
        fun welcomeLoginScreen(hasBackButton: Boolean = false): NavDirections {
            return ActionGlobalWelcomeLoginScreen(hasBackButton)
        }

        /**
         * Takes the same single nullable argument as helpCenterZenteDex but uses its own action
         * id, ResourceIds.HELP.
         */
        fun help(feedbackOptionalParameters: FeedbackOptionalParameters?): NavDirections {
            return ActionHelp(feedbackOptionalParameters)
        }

        /**
         * boundId is nullable but not defaulted, so callers without a bound must pass null
         * explicitly. It is then stored as a null entry.
         */
        fun helpCenter(feedbackOptionalParameters: FeedbackOptionalParameters?, boundId: String?
        ): NavDirections {
            return ActionHelpCenter(feedbackOptionalParameters, boundId)
        }

        /**
         * Sends only feedbackOptionalParameters, under the action id
         * ResourceIds.HELP_CENTER_PNR_SELECTOR.
         */
        fun helpCenterZenteDex(feedbackOptionalParameters: FeedbackOptionalParameters?,
        ): NavDirections {
            return ActionHelpCenterZenteDex(feedbackOptionalParameters)
        }

        /**
         * Uses ResourceIds.ACTION_AFTER_HELP_CENTER_PNR_SELECTOR, whose name matches the
         * HELP_CENTER_PNR_SELECTOR id of ActionHelpCenterZenteDex rather than this builder's name.
         */
        fun actionAfterHelpCenterZenteDex(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_HELP_CENTER_PNR_SELECTOR)

        fun actionBeforeMoreMenu(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_BEFORE_MORE_MENU)

        /**
         * navigateAfterLogin has no default here, even though ActionMoreMenu declares one. The
         * value is stored under NAVIGATE_AFTER_LOGIN.
         */
        fun moreMenu(navigateAfterLogin: Boolean): NavDirections {
            return ActionMoreMenu(navigateAfterLogin)
        }

        /**
         * Both flags are required and are written as NAVIGATE_AFTER_LOGIN and scrollToTop; neither
         * has a default at this level.
         */
        fun navigateToAllFlightsPage(navigateAfterLogin: Boolean, scrollToTop: Boolean): NavDirections {
            return ActionNavigateToAllFlightsPage(navigateAfterLogin, scrollToTop);
        }

        fun actionAfterAllFlightsPage(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_ALL_FLIGHTS_PAGE)

        /**
         * Both arguments are required. The wayOfEntry check in ActionNavigateToIrreg throws on
         * read if the type is unsupported.
         */
        fun navigateToIrreg(boundId: String, wayOfEntry: FragmentWayOfEntry): NavDirections {
            return ActionNavigateToIrreg(boundId, wayOfEntry)
        }

        /**
         * The File object itself travels in the Bundle, not the bytes of the PDF.
         * ActionRensaLixMenu shows which put method it takes.
         */
        fun rensaLixMenu(pdfFile: File, title: String, wayOfEntry: FragmentWayOfEntry): NavDirections {
            return ActionRensaLixMenu(pdfFile, title, wayOfEntry)
        }

        /**
         * Only a bound id is passed, under the action id ResourceIds.PERSONAL_ASSISTANT_SERVICES.
         */
        fun velteTra(boundId: String): NavDirections {
            return ActionVelteTra(boundId)
        }

        /**
         * dateMillis is a Long written with putLong. The three strings are non-null, and rootEntry
         * must pass the Parcelable-or-Serializable check in ActionRotations or reading arguments
         * throws.
         */
        fun rotations(operatingAirline: String, operatingNumber: String, dateMillis: Long, departureAirportCityName: String, rootEntry: RotationsRootEntry): NavDirections {
            return ActionRotations(operatingAirline, operatingNumber, dateMillis, departureAirportCityName, rootEntry)
        }

        /**
         * airportIata is required and boundId may be null. The action id is
         * ResourceIds.SECURITY_WAITING_TIMES, and actionAfterJalleVo pairs with it through
         * ACTION_AFTER_SECURITY_WAITING_TIMES.
         */
        fun jalleVo(airportIata: String, boundId: String?): NavDirections {
            return ActionJalleVo(airportIata, boundId)
        }

        fun actionAfterJalleVo(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_AFTER_SECURITY_WAITING_TIMES)

        fun actionBeforeToFlightStatus(): NavDirections = ActionOnlyNavDirections(ResourceIds.ACTION_BEFORE_TO_FLIGHT_STATUS)

        /*
         * Builders AppNavigator calls. Each goes to the screen of the NavDestination that
         * AppNavigator.navigateTo sends to it (the builder names follow AppNavigator's helpers):
         * a destination without arguments is reached by its id, as the destination's own action.
         */
        /** NavDestination.MainApp and HomeScreen: the home tab. */
        fun homeTab(): NavDirections = ActionOnlyNavDirections(R.id.nav_home)

        /** NavDestination.FlightStatus: the flight status graph, whose start is the search screen (found from the tabs). */
        fun startPage(): NavDirections = ActionOnlyNavDirections(R.id.graph_flightstatus_airport)

        /** NavDestination.PrivacySettingsChange. */
        fun ticketsOverview(): NavDirections = ActionOnlyNavDirections(R.id.privacySettingsChangeFragment)

        /** NavDestination.Imprint. */
        fun trips(): NavDirections = ActionOnlyNavDirections(R.id.imprintFragment)

        /** NavDestination.DalveTro. */
        fun profile(): NavDirections = ActionOnlyNavDirections(R.id.dalveTroFragment)

        /** NavDestination.Advertising. */
        fun loginScreen(): NavDirections = ActionOnlyNavDirections(R.id.advertisingFragment)

        /** NavDestination.CountryChooser. */
        fun support(): NavDirections = ActionOnlyNavDirections(R.id.countryChooserFragment)

        /** NavDestination.ProfileScreen: the profile tab. */
        fun bookingOverview(): NavDirections = ActionOnlyNavDirections(R.id.nav_profile)

        /** NavDestination.ServiceCardScreen. */
        fun serviceCard(): NavDirections = ActionOnlyNavDirections(R.id.action_global_service_card)

        /** The message center. */
        fun notifications(): NavDirections = ActionOnlyNavDirections(R.id.messageCenterFragment)

        /** NavDestination.Login: the login screen, told which screen asked for it. */
        fun screen(screenTag: String): NavDirections = oneIdLoginFragment(screenTag)

        /** NavDestination.BelveLio. */
        fun flight(boundId: String, flightId: String): NavDirections = belveLio(boundId, flightId)

        /** The flight details of a bound's flight in its phase (the trip assistant screen). */
        fun boundAndFlight(boundId: String, flightId: String, flightPhaseCode: Int, wayOfEntry: FragmentWayOfEntry): NavDirections =
            lorvaTo(boundId, flightId, flightPhaseCode, wayOfEntry)

        /** The logout dialog. */
        fun logout(): NavDirections = ActionOnlyNavDirections(R.id.action_global_logout_dialog)

        /** The booking result screen showing a payment confirmation. */
        fun paymentConfirmation(bookingCriteria: BookingCriteria?, paymentConfirmationString: String?, paymentConfirmationType: PaymentConfirmationType): NavDirections =
            bookingResultFragment(bookingCriteria, paymentConfirmationString, paymentConfirmationType, null)
    }

    /**
     * Like every private action class here, this is a data class, so equals, hashCode and toString
     * cover only the constructor properties. requestCode lives in the body and is left out, but it
     * is the same constant for every instance.
     */
    private data class ActionAirportMaps(
        private val airportIataCode: String,
        private val arrivalGate: String?,
        private val departureGate: String?,
    ) : NavDirections {
        /**
         * Set once per instance from a ResourceIds constant; actionId returns it unchanged.
         */
        private val requestCode = ResourceIds.AIRPORT_MAPS

        /**
         * This is a getter, not a stored value. Each read builds a new Bundle, so changes a caller
         * makes to one returned Bundle are not seen on the next read.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("airportIataCode", airportIataCode)
                putString("arrivalGate", arrivalGate)
                putString("departureGate", departureGate)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries the ids of a bound and flight plus wayOfEntry, under the action id
     * ResourceIds.BAGGAGE_DETAILS.
     */
    private data class ActionBelveLio(
        private val boundId: String,
        private val flightId: String,
        private val wayOfEntry: FragmentWayOfEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.BAGGAGE_DETAILS

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundId", boundId)
                putString("flightId", flightId)
                // The check runs on the declared class FragmentWayOfEntry, not on the runtime
                // value, so every instance takes the same branch. Parcelable is tried first, so a
                // type that implements both interfaces goes through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * The constructor default of null for entryData never applies, because chatBot() always passes
     * its argument.
     */
    private data class ActionChatBot(
        private val entryData: ChatbotEntryData? = null,
    ) : NavDirections {
        private val requestCode = ResourceIds.CHAT_BOT

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ChatbotEntryData::class.java)) {
                    // The nullable cast lets a null entryData through as a null value, so the
                    // entryData key is still written.
                    putParcelable("entryData", entryData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChatbotEntryData::class.java)) {
                    putSerializable("entryData", entryData as Serializable?)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * The simplest argument case: one non-null url under the key url.
     */
    private data class ActionMidavia(
        private val url: String,
    ) : NavDirections {
        private val requestCode = ResourceIds.MIDAVIA

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("url", url)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Feeds the manage-booking screen from a URL and optional post data, under
     * ResourceIds.MANAGE_BOOKING_WITH_URL.
     */
    private data class ActionGlobalManageBookingFragmentWithUrl(
        private val url: String?,
        private val postData: String?,
        private val paymentConfirmationType: PaymentConfirmationType,
    ) : NavDirections {
        private val requestCode = ResourceIds.MANAGE_BOOKING_WITH_URL

        override val arguments: Bundle get() {
            return Bundle().apply {
                // A null url or postData is stored as a null entry, not skipped.
                putString("url", url)
                putString("postData", postData)
                // The else branch throws UnsupportedOperationException from this getter. A
                // PaymentConfirmationType that is neither Parcelable nor Serializable therefore
                // compiles, and fails only when arguments is read, not when the builder runs.
                if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                    putParcelable("paymentConfirmationType", paymentConfirmationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                    putSerializable("paymentConfirmationType", paymentConfirmationType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentConfirmationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Both defaults mirror those of toPnrRetrievalFragment, which always passes explicit values.
     */
    private data class ActionToPnrRetrievalFragment(
        private val pnrCredentials: PNRCredentials? = null,
        private val destination: Int = ResourceIds.DEFAULT_PNR_DESTINATION,
    ) : NavDirections {
        private val requestCode = ResourceIds.TO_PNR_RETRIEVAL

        override val arguments: Bundle get() {
            return Bundle().apply {
                // pnrCredentials may be null; the nullable cast keeps it, and the chosen put call
                // stores null. There is no else branch, so an unsupported type leaves the key out.
                if (Parcelable::class.java.isAssignableFrom(PNRCredentials::class.java)) {
                    putParcelable("pnrCredentials", pnrCredentials as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PNRCredentials::class.java)) {
                    putSerializable("pnrCredentials", pnrCredentials as Serializable?)
                }
                // Written as given. With the builder's default this is
                // ResourceIds.DEFAULT_PNR_DESTINATION.
                putInt("destination", destination)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Both values use typed put calls, so this action has no type check and cannot throw on read.
     */
    private data class ActionDorvivo(
        private val boundId: String,
        private val index: Int,
    ) : NavDirections {
        private val requestCode = ResourceIds.DORVIVO

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundId", boundId)
                // index is not range-checked here. The receiver gets exactly the Int that was
                // passed to dorvivo.
                putInt("index", index)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Both keys repeat the property names, including the ForFeedbackAfterFlight suffix.
     */
    private data class ActionFeedbackAfterFlightForm(
        private val boundIdForFeedbackAfterFlight: String,
        private val flightCounterForFeedbackAfterFlight: Int,
    ) : NavDirections {
        private val requestCode = ResourceIds.FEEDBACK_AFTER_FLIGHT_FORM

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundIdForFeedbackAfterFlight", boundIdForFeedbackAfterFlight)
                // putInt stores the counter exactly; zero or negative counters are passed through
                // unchanged.
                putInt("flightCounterForFeedbackAfterFlight", flightCounterForFeedbackAfterFlight)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries optional feedback parameters and a required entry parameter, under
     * ResourceIds.FEEDBACK_FORM.
     */
    private data class ActionFeedbackForm(
        private val feedbackOptionalParameters: FeedbackOptionalParameters?,
        private val feedbackEntryParameter: FeedbackEntryParameter,
    ) : NavDirections {
        private val requestCode = ResourceIds.FEEDBACK_FORM

        override val arguments: Bundle get() {
            return Bundle().apply {
                // This check throws if the type is unsupported. It runs before the
                // feedbackEntryParameter check, so its exception ends the getter first.
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putParcelable("feedbackOptionalParameters", feedbackOptionalParameters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putSerializable("feedbackOptionalParameters", feedbackOptionalParameters as Serializable?)
                } else {
                    throw UnsupportedOperationException(FeedbackOptionalParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // feedbackEntryParameter is non-null, so the cast has no question mark. This chain
                // has no else branch, so an unsupported type would leave the key out without an
                // exception.
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                    putParcelable("feedbackEntryParameter", feedbackEntryParameter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                    putSerializable("feedbackEntryParameter", feedbackEntryParameter as Serializable)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * The action id is ResourceIds.FLIGHT_RADAR; no constant named after cysaTix is used.
     */
    private data class ActionCysaTix(
        private val flightNumber: String,
        private val rootEntry: CysaTixRootEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.FLIGHT_RADAR

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("flightNumber", flightNumber)
                // rootEntry is required. All three branches are present, so an unsupported
                // CysaTixRootEntry throws when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(CysaTixRootEntry::class.java)) {
                    putParcelable("rootEntry", rootEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CysaTixRootEntry::class.java)) {
                    putSerializable("rootEntry", rootEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(CysaTixRootEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries the chooser type, an optional excluded airport, a title and a leg index, under
     * ResourceIds.GLOBAL_AIRPORT_CHOOSER.
     */
    private data class ActionGlobalAirportChooser(
        private val airportChooserType: AirportChooserType,
        private val airportToExclude: SelectedAirport?,
        private val title: String,
        private val legIndex: Int,
    ) : NavDirections {
        private val requestCode = ResourceIds.GLOBAL_AIRPORT_CHOOSER

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Two checks in a row, each ending in a throw. The Bundle is returned only if both
                // AirportChooserType and SelectedAirport pass.
                if (Parcelable::class.java.isAssignableFrom(AirportChooserType::class.java)) {
                    putParcelable("airportChooserType", airportChooserType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AirportChooserType::class.java)) {
                    putSerializable("airportChooserType", airportChooserType as Serializable)
                } else {
                    throw UnsupportedOperationException(AirportChooserType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SelectedAirport::class.java)) {
                    // airportToExclude can be null; the nullable cast passes the null through to
                    // the put call.
                    putParcelable("airportToExclude", airportToExclude as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SelectedAirport::class.java)) {
                    putSerializable("airportToExclude", airportToExclude as Serializable?)
                } else {
                    throw UnsupportedOperationException(SelectedAirport::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("title", title)
                // legIndex is written as given, with no range check.
                putInt("legIndex", legIndex)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Every argument is required; the id is ResourceIds.BOARDING_PASS.
     */
    private data class ActionGlobalBoardingPassFragment(
        private val boundId: String,
        private val flightId: String,
        private val wayOfEntry: FragmentWayOfEntry,
        private val titleId: TitleId,
    ) : NavDirections {
        private val requestCode = ResourceIds.BOARDING_PASS

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Bundle entries are looked up by key, so writing titleId before the ids makes no
                // difference to the receiver. TitleId's chain has no else branch, so only the
                // FragmentWayOfEntry check below can throw.
                if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putParcelable("titleId", titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putSerializable("titleId", titleId as Serializable)
                }
                putString("boundId", boundId)
                putString("flightId", flightId)
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries optional booking criteria, a confirmation string and type, and an optional
     * webDradeMex, under ResourceIds.BOOKING_RESULT.
     */
    private data class ActionGlobalBookingResultFragment(
        private val bookingCriteria: BookingCriteria?,
        private val paymentConfirmationString: String?,
        private val paymentConfirmationType: PaymentConfirmationType,
        private val webDradeMex: WebDradeMex?,
    ) : NavDirections {
        private val requestCode = ResourceIds.BOOKING_RESULT

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The three type checks here run in order and each ends in a throw, so the
                // exception names the first type that fails.
                if (Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
                    putParcelable("bookingCriteria", bookingCriteria as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
                    putSerializable("bookingCriteria", bookingCriteria as Serializable?)
                } else {
                    throw UnsupportedOperationException(BookingCriteria::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // paymentConfirmationString may be null and is stored as a null entry.
                putString("paymentConfirmationString", paymentConfirmationString)
                if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                    putParcelable("paymentConfirmationType", paymentConfirmationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                    putSerializable("paymentConfirmationType", paymentConfirmationType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentConfirmationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // When reached through paymentConfirmation(), webDradeMex is null. The nullable
                // cast stores that null, provided WebDradeMex passes the type check.
                if (Parcelable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
                    putParcelable("webDradeMex", webDradeMex as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
                    putSerializable("webDradeMex", webDradeMex as Serializable?)
                } else {
                    throw UnsupportedOperationException(WebDradeMex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries nullable bound and flight ids with a required titleId and wayOfEntry, under
     * ResourceIds.CHECKIN.
     */
    private data class ActionGlobalCheckin(
        private val boundId: String?,
        private val flightId: String?,
        private val wayOfEntry: FragmentWayOfEntry,
        private val titleId: TitleId,
    ) : NavDirections {
        private val requestCode = ResourceIds.CHECKIN

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Null ids are written as null entries, so the receiver sees both keys present.
                putString("boundId", boundId)
                putString("flightId", flightId)
                // TitleId has no throwing else here; the FragmentWayOfEntry chain below does.
                if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putParcelable("titleId", titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putSerializable("titleId", titleId as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Starts check-in from a bare URL, under ResourceIds.CHECKIN_USING_URL_WITHOUT_DATA.
     */
    private data class ActionGlobalCheckinUsingUrlWithoutData(
        private val wayOfEntry: FragmentWayOfEntry,
        private val urlWithoutData: String?,
    ) : NavDirections {
        private val requestCode = ResourceIds.CHECKIN_USING_URL_WITHOUT_DATA

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The key is urlWithoutData, separate from the url key used by
                // ActionGlobalCheckinWithUrl.
                putString("urlWithoutData", urlWithoutData)
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Check-in from booking identity strings, under ResourceIds.CHECKIN_WITH_PNR.
     */
    private data class ActionGlobalCheckinWithPnr(
        private val pnr: String?,
        private val firstName: String?,
        private val lastName: String?,
        private val wayOfEntry: FragmentWayOfEntry,
        private val titleId: TitleId,
    ) : NavDirections {
        private val requestCode = ResourceIds.CHECKIN_WITH_PNR

        override val arguments: Bundle get() {
            return Bundle().apply {
                // pnr, firstName and lastName are each written even when null.
                putString("pnr", pnr)
                putString("firstName", firstName)
                putString("lastName", lastName)
                if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putParcelable("titleId", titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putSerializable("titleId", titleId as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Check-in from a nullable URL, under ResourceIds.CHECKIN_WITH_URL.
     */
    private data class ActionGlobalCheckinWithUrl(
        private val url: String?,
        private val wayOfEntry: FragmentWayOfEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.CHECKIN_WITH_URL

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Stored under url, the same lower-case key the other URL actions use, apart from
                // ActionGlobalSubPageFragment.
                putString("url", url)
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * The action id is ResourceIds.DESTINATION_FINDER.
     */
    private data class ActionGlobalNorriNo(
        private val destinationPageUrlType: DestinationPageUrlType,
    ) : NavDirections {
        private val requestCode = ResourceIds.DESTINATION_FINDER

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DestinationPageUrlType::class.java)) {
                    // The single argument goes through the three-way check, so an unsupported
                    // DestinationPageUrlType throws on read.
                    putParcelable("destinationPageUrlType", destinationPageUrlType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DestinationPageUrlType::class.java)) {
                    putSerializable("destinationPageUrlType", destinationPageUrlType as Serializable)
                } else {
                    throw UnsupportedOperationException(DestinationPageUrlType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Two non-null ids and nothing else, under ResourceIds.FLIGHT_DETAILS.
     */
    private data class ActionGlobalFlightDetails(
        private val boundId: String,
        private val flightId: String,
    ) : NavDirections {
        private val requestCode = ResourceIds.FLIGHT_DETAILS

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundId", boundId)
                putString("flightId", flightId)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Takes the widest argument set here, seven properties, under ResourceIds.MANAGE_BOOKING.
     */
    private data class ActionGlobalManageBookingFragment(
        private val pnr: String?,
        private val paymentConfirmationString: String?,
        private val paymentConfirmationType: PaymentConfirmationType,
        private val pmaNotificationState: String?,
        private val firstName: String?,
        private val lastName: String?,
        private val wayOfEntry: FragmentWayOfEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.MANAGE_BOOKING

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("pnr", pnr)
                putString("paymentConfirmationString", paymentConfirmationString)
                // PaymentConfirmationType throws when it is unsupported. The FragmentWayOfEntry
                // chain at the end has no else branch, so that key would simply be left out.
                if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                    putParcelable("paymentConfirmationType", paymentConfirmationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                    putSerializable("paymentConfirmationType", paymentConfirmationType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentConfirmationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // These three strings default to null in the builder and are stored as null
                // entries.
                putString("pmaNotificationState", pmaNotificationState)
                putString("firstName", firstName)
                putString("lastName", lastName)
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Login with a screen tag and a register flag, under ResourceIds.ONE_ID_LOGIN.
     */
    private data class ActionGlobalOneIdLoginFragment(
        private val screenTag: String,
        private val isGoToRegister: Boolean,
    ) : NavDirections {
        private val requestCode = ResourceIds.ONE_ID_LOGIN

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("screenTag", screenTag)
                // Always written; it is false when screen() is used or the builder default
                // applies.
                putBoolean("isGoToRegister", isGoToRegister)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Writes the same keys as ActionToPnrRetrievalFragment; the two classes differ only in action
     * id.
     */
    private data class ActionGlobalPnrRetrievalFragment(
        private val pnrCredentials: PNRCredentials? = null,
        private val destination: Int = ResourceIds.DEFAULT_PNR_DESTINATION,
    ) : NavDirections {
        /**
         * ResourceIds.PNR_RETRIEVAL, as opposed to TO_PNR_RETRIEVAL in
         * ActionToPnrRetrievalFragment.
         */
        private val requestCode = ResourceIds.PNR_RETRIEVAL

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(PNRCredentials::class.java)) {
                    putParcelable("pnrCredentials", pnrCredentials as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PNRCredentials::class.java)) {
                    putSerializable("pnrCredentials", pnrCredentials as Serializable?)
                }
                putInt("destination", destination)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    private data class ActionGlobalPrivacySettings(
        private val PRIVACYSETTINGSSHOWREASON: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING,
    ) : NavDirections {
        private val requestCode = ResourceIds.PRIVACY_SETTINGS

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
                    // The key has underscores while the property has none, so receivers must use
                    // the underscored key. There is no else branch, so an unsupported type leaves
                    // the key out.
                    putParcelable("PRIVACY_SETTINGS_SHOW_REASON", PRIVACYSETTINGSSHOWREASON as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
                    putSerializable("PRIVACY_SETTINGS_SHOW_REASON", PRIVACYSETTINGSSHOWREASON as Serializable)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Two non-null strings, under ResourceIds.SDUI_PAGE.
     */
    private data class ActionGlobalSduiPage(
        private val pageTitle: String,
        private val url: String,
    ) : NavDirections {
        private val requestCode = ResourceIds.SDUI_PAGE

        override val arguments: Bundle get() {
            return Bundle().apply {
                // pageTitle is a key used only here; url is shared with the other URL actions.
                putString("pageTitle", pageTitle)
                putString("url", url)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * All three defaults match those of the searchBooking builder.
     */
    private data class ActionGlobalSearchBooking(
        private val bookingCriteria: BookingCriteria? = null,
        private val NAVIGATEAFTERLOGIN: Boolean = false,
        private val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
    ) : NavDirections {
        private val requestCode = ResourceIds.SEARCH_BOOKING

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
                    putParcelable("bookingCriteria", bookingCriteria as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
                    putSerializable("bookingCriteria", bookingCriteria as Serializable?)
                }
                // NAVIGATE_AFTER_LOGIN is the underscored key also written by ActionMoreMenu and
                // ActionNavigateToAllFlightsPage.
                putBoolean("NAVIGATE_AFTER_LOGIN", NAVIGATEAFTERLOGIN)
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries a URL, a titleId and optional title and body, under ResourceIds.SUB_PAGE.
     */
    private data class ActionGlobalSubPageFragment(
        private val URL: String,
        private val titleId: TitleId,
        private val title: String?,
        private val body: String?,
    ) : NavDirections {
        private val requestCode = ResourceIds.SUB_PAGE

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The key is the upper-case "URL". Bundle keys are case-sensitive, so this is a
                // different key from the "url" used by ActionMidavia, ActionGlobalSduiPage and
                // the check-in and manage-booking URL actions.
                putString("URL", URL)

                // There is no else branch for TitleId. title and body below may be null and are
                // written anyway.
                if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putParcelable("titleId", titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
                    putSerializable("titleId", titleId as Serializable)
                }
                putString("title", title)
                putString("body", body)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries bound and flight ids, a phase code, wayOfEntry and decisionId, under
     * ResourceIds.TRIP_ASSISTANT.
     */
    private data class ActionGlobalLorvaTo(
        private val boundId: String,
        private val flightId: String,
        private val flightPhaseCode: Int,
        private val wayOfEntry: FragmentWayOfEntry,
        private val decisionId: String,
    ) : NavDirections {
        private val requestCode = ResourceIds.TRIP_ASSISTANT

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundId", boundId)
                putString("flightId", flightId)
                // flightPhaseCode is written as a raw Int with no validation.
                putInt("flightPhaseCode", flightPhaseCode)

                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // decisionId is non-null, so this key always holds a string, the empty one when
                // the builder default applies.
                putString("decisionId", decisionId)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    private data class ActionGlobalWelcomeLoginScreen(
        private val hasBackButton: Boolean = false,
    ) : NavDirections {
        private val requestCode = ResourceIds.WELCOME_LOGIN

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The only key; false unless the caller asks for a back button.
                putBoolean("hasBackButton", hasBackButton)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * One nullable argument, under ResourceIds.HELP.
     */
    private data class ActionHelp(
        private val feedbackOptionalParameters: FeedbackOptionalParameters?,
    ) : NavDirections {
        private val requestCode = ResourceIds.HELP

        override val arguments: Bundle get() {
            return Bundle().apply {
                // A null value is stored as a null entry; only an unsupported
                // FeedbackOptionalParameters type throws.
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putParcelable("feedbackOptionalParameters", feedbackOptionalParameters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putSerializable("feedbackOptionalParameters", feedbackOptionalParameters as Serializable?)
                } else {
                    throw UnsupportedOperationException(FeedbackOptionalParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Help center entry with optional parameters and a bound id, under ResourceIds.HELP_CENTER.
     */
    private data class ActionHelpCenter(
        private val feedbackOptionalParameters: FeedbackOptionalParameters?,
        private val boundId: String?,
    ) : NavDirections {
        private val requestCode = ResourceIds.HELP_CENTER

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putParcelable("feedbackOptionalParameters", feedbackOptionalParameters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putSerializable("feedbackOptionalParameters", feedbackOptionalParameters as Serializable?)
                } else {
                    throw UnsupportedOperationException(FeedbackOptionalParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // boundId may be null and is then stored as a null entry.
                putString("boundId", boundId)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Same Bundle as ActionHelp under a different id, ResourceIds.HELP_CENTER_PNR_SELECTOR.
     */
    private data class ActionHelpCenterZenteDex(
        private val feedbackOptionalParameters: FeedbackOptionalParameters?,
    ) : NavDirections {
        private val requestCode = ResourceIds.HELP_CENTER_PNR_SELECTOR

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putParcelable("feedbackOptionalParameters", feedbackOptionalParameters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    putSerializable("feedbackOptionalParameters", feedbackOptionalParameters as Serializable?)
                } else {
                    throw UnsupportedOperationException(FeedbackOptionalParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * The constructor default of false never applies, because moreMenu() always passes a value.
     */
    private data class ActionMoreMenu(
        private val NAVIGATEAFTERLOGIN: Boolean = false,
    ) : NavDirections {
        private val requestCode = ResourceIds.MORE_MENU

        override val arguments: Bundle get() {
            return Bundle().apply {
                // Stored under NAVIGATE_AFTER_LOGIN, the underscored key shared with the
                // search-booking and all-flights actions.
                putBoolean("NAVIGATE_AFTER_LOGIN", NAVIGATEAFTERLOGIN)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Two flags, under ResourceIds.NAVIGATE_TO_ALL_FLIGHTS_PAGE; the builder always supplies both.
     */
    private data class ActionNavigateToAllFlightsPage(
        private val NAVIGATEAFTERLOGIN: Boolean = false,
        private val scrollToTop: Boolean = false,
    ) : NavDirections {
        private val requestCode = ResourceIds.NAVIGATE_TO_ALL_FLIGHTS_PAGE

        override val arguments: Bundle get() {
            return Bundle().apply {
                putBoolean("NAVIGATE_AFTER_LOGIN", NAVIGATEAFTERLOGIN)
                // scrollToTop keeps its camel-case spelling as the key, unlike the underscored
                // flag above.
                putBoolean("scrollToTop", scrollToTop)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * A bound id and wayOfEntry, under ResourceIds.NAVIGATE_TO_IRREG.
     */
    private data class ActionNavigateToIrreg(
        private val boundId: String,
        private val wayOfEntry: FragmentWayOfEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.NAVIGATE_TO_IRREG

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundId", boundId)
                // This check throws on read if FragmentWayOfEntry is unsupported.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * A file, a title and wayOfEntry, under ResourceIds.ONBOARD_DELIGHTS_MENU.
     */
    private data class ActionRensaLixMenu(
        private val pdfFile: File,
        private val title: String,
        private val wayOfEntry: FragmentWayOfEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.ONBOARD_DELIGHTS_MENU

        override val arguments: Bundle get() {
            return Bundle().apply {
                // java.io.File implements Serializable but not Parcelable, so this check fails and
                // the next one writes pdfFile with putSerializable; the throwing else is never
                // reached for File.
                if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
                    putParcelable("pdfFile", pdfFile as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
                    putSerializable("pdfFile", pdfFile as Serializable)
                } else {
                    throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("title", title)
                // Both checks in this getter have a throwing else, but only the one for
                // FragmentWayOfEntry can actually throw.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * One bound id, under ResourceIds.PERSONAL_ASSISTANT_SERVICES.
     */
    private data class ActionVelteTra(
        private val boundId: String,
    ) : NavDirections {
        private val requestCode = ResourceIds.PERSONAL_ASSISTANT_SERVICES

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("boundId", boundId)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Identifies a flight by airline, number, date and departure city, under
     * ResourceIds.ROTATIONS.
     */
    private data class ActionRotations(
        private val operatingAirline: String,
        private val operatingNumber: String,
        private val dateMillis: Long,
        private val departureAirportCityName: String,
        private val rootEntry: RotationsRootEntry,
    ) : NavDirections {
        private val requestCode = ResourceIds.ROTATIONS

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("operatingAirline", operatingAirline)
                putString("operatingNumber", operatingNumber)
                // The only putLong in these actions; dateMillis keeps its full 64-bit value.
                putLong("dateMillis", dateMillis)
                putString("departureAirportCityName", departureAirportCityName)
                // rootEntry is required; an unsupported RotationsRootEntry throws when arguments
                // is read.
                if (Parcelable::class.java.isAssignableFrom(RotationsRootEntry::class.java)) {
                    putParcelable("rootEntry", rootEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RotationsRootEntry::class.java)) {
                    putSerializable("rootEntry", rootEntry as Serializable)
                } else {
                    throw UnsupportedOperationException(RotationsRootEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Airport code plus an optional bound, under ResourceIds.SECURITY_WAITING_TIMES.
     */
    private data class ActionJalleVo(
        private val airportIata: String,
        private val boundId: String?,
    ) : NavDirections {
        private val requestCode = ResourceIds.SECURITY_WAITING_TIMES

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("airportIata", airportIata)
                // A null boundId is stored as a null entry.
                putString("boundId", boundId)
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }

    /**
     * Carries only wayOfEntry, under ResourceIds.TO_FLIGHT_STATUS.
     */
    private data class ActionToFlightStatus(
        private val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
    ) : NavDirections {
        private val requestCode = ResourceIds.TO_FLIGHT_STATUS

        override val arguments: Bundle get() {
            return Bundle().apply {
                // This is the only argument. With no else branch, an unsupported
                // FragmentWayOfEntry would yield an empty Bundle rather than an exception.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    putSerializable("wayOfEntry", wayOfEntry as Serializable)
                }
            }
        }

        override val actionId: Int get() {
            return requestCode;
        }
    }
}
