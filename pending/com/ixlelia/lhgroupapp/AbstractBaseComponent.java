/*
 * Gathers the injector interfaces of the app's fragments and dialogs into one abstract type that
 * adds no members of its own, together with Hilt's FragmentComponent marker and the fragment
 * view-model factory entry point. A concrete subclass has to implement every method these
 * interfaces declare, so the type acts as the single contract for fragment-level injection. Hilt's
 * runtime reaches the fragment view-model factory setup through the FragmentEntryPoint member.
 * GeneratedComponent marks the type as a Hilt component.
 */
package com.ixlelia.lhgroupapp;

import allflights.AllFlightsFragmentInjector;

import arunavailable.ArUnavailableFragmentInjector;

import bookingsearch.BookingSearchFragmentInjector;

import checkinbaggage.CheckInBaggageFragmentInjector;

import com.ixlelia.lhgroupapp.ui.dialogfragment.blur.BlurDialog_GeneratedInjector;

import flightstatussearch.FlightStatusSearchFragmentInjector;

import landing.DestinationFragmentInjector;
import landing.OffersCardFragmentInjector;
import landing.ServicesFragmentInjector;
import landing.TeaserFragmentInjector;
import landing.WeatherFragmentInjector;

import survey.SurveyFragmentInjector;

/**
 * Java rejects a class that names the same interface twice, even when one mention uses an imported
 * simple name and the other uses the qualified name. So check the imports before adding an entry:
 * TeaserFragmentInjector, WeatherFragmentInjector and the other landing imports already appear
 * here by simple name. Two listed interfaces that declare the same method signature with
 * incompatible return types would also fail to compile. The class body is empty, so each added
 * interface means the concrete subclass must gain that interface's methods. The order of the list
 * carries no meaning.
 */
public abstract class AbstractBaseComponent implements
    baggage.BaggageFragmentInjector, BookingSearchFragmentInjector, AllFlightsFragmentInjector,
    removepnr.RemovePnrFragmentInjector, ArUnavailableFragmentInjector,
    norrino.DestinationFilterFragmentInjector,
    norrino.NorriNoFragmentInjector,
    managebooking.ManageBookingFragmentInjector, bookingresult.BookingResultFragmentInjector,
    searchbooking.SearchBookingFragmentInjector, accesscode.BookingAccessCodeFragmentInjector,
    bookingdetails.BookingDetailsFragmentInjector, app.checkin5.CheckInFragmentInjector,
    travelclass.TravelClassFragmentInjector, CheckInBaggageFragmentInjector,
    helpcenter.HelpCenterFragmentInjector, chatbot.ChatbotFragmentInjector,
    zentedex.ZenteDexFragmentInjector, midavia.MidaViaFragmentInjector,
    bounds.BoundsFragmentInjector, dorvivo.DorviVoFragmentInjector,
    flight.FlightFragmentInjector, feedback.FeedbackFragmentInjector, SurveyFragmentInjector,
    flightsearch.FlightSearchFragmentInjector, flightselection.FlightSelectionFragmentInjector,
    offers.OffersFragmentInjector, fares.FaresFragmentInjector,
    flightstatus.FlightStatusFragmentInjector, flightstatus.FlightStatusResultsFragmentInjector,
    flightalerts.FlightAlertsFragmentInjector, airports.AirportsFragmentInjector,
    calendar.CalendarFragmentInjector, FlightStatusSearchFragmentInjector,
    login.LoginFragmentInjector, login.RegistrationFragmentInjector,
    login.PasswordFragmentInjector, profile.ProfileFragmentInjector,
    miles.MilesFragmentInjector, miles.MilesHistoryFragmentInjector,
    settings.SettingsFragmentInjector, legal.LegalFragmentInjector,
    privacy.PrivacyFragmentInjector, seatmap.SeatMapFragmentInjector,
    tripstate.TripStateFragmentInjector, pnrretrieval.PnrRetrievalFragmentInjector,
    session.SessionFragmentInjector, session.LogoutFragmentInjector,
    inbox.InboxFragmentInjector, trips.TripsFragmentInjector,
    tripdetails.TripDetailsFragmentInjector, biometrics.StarBiometricsFragmentInjector,
    passengers.PassengersFragmentInjector, upgrade.UpgradeFragmentInjector,
    ancillaries.AncillariesFragmentInjector, lounges.LoungesFragmentInjector,
    welcome.WelcomeScreenFragmentInjector, onboarding.OnboardingFragmentInjector,
    home.HomeFragmentInjector, assistant.SolleDorFragmentInjector,
    addbooking.AddBookingFragmentInjector, wallet.WalletFragmentInjector,
    documents.DocumentsFragmentInjector, messages.MessagesFragmentInjector,
    vouchers.VouchersFragmentInjector, payment.PaymentFragmentInjector,
    receipts.ReceiptsFragmentInjector, contacts.ContactsFragmentInjector,
    cards.CardsFragmentInjector, convertedprofiles.ConvertedProfilesFragmentInjector,
    companions.CompanionsFragmentInjector, preferences.PreferencesFragmentInjector,
    lanlelor.LanleLorFragmentInjector, overview.OverviewFragmentInjector,
    overview.OverviewDetailsFragmentInjector, passbook.PassbookFragmentInjector,
    landing.LandingFragmentInjector, landing.MailLinkFragmentInjector,
    landing.ShortcutsFragmentInjector, TeaserFragmentInjector,
    landing.PromotionFragmentInjector, landing.NewsFragmentInjector,
    WeatherFragmentInjector, DestinationFragmentInjector,
    OffersCardFragmentInjector, ServicesFragmentInjector,
    seldeza.SeldeZaFragmentInjector,
    com.ixlelia.lhgroupapp.ui.dialogfragment.DialogFragmentInjector,
    alertdialog.AlertDialogFragmentInjector, alertdialog.ConfirmationDialogFragmentInjector,
    alertdialog.InfoDialogFragmentInjector, alertdialog.ErrorDialogFragmentInjector,
    BlurDialog_GeneratedInjector,
    webcontent.WebContentFragmentInjector, flightinfo.FlightInfoFragmentInjector,
    media.MediaFragmentInjector, media.MediaPlayerFragmentInjector,
    dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
