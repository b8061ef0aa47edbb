/*
 * Turns requests from the search screen into one-shot SearchEffect values, published through
 * events. validateAndProceed always emits ClearErrors first. It then emits either the caller's
 * effect, when the validator returns Valid, or an error effect derived from the Invalid result.
 * Chooser navigation converts the opposite airport into a SelectedAirport, and handleWayOfEntry
 * only tracks the shortcut entry.
 */
package com.ixlelia.lhgroupapp.booking.search

import app.analytics.AnalyticsEvent
import app.tracking.TrackingManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.events.PublishEvent
import logging.Logger2
import app.booking.validation.BookingCriteriaValidationResult
import app.booking.validation.BookingCriteriaValidator
import app.booking.validation.ValidationError
import viewmodel.BaseViewModel

class SearchBookingViewModel(
    private val bookingCriteriaValidator: BookingCriteriaValidator,
    private val trackingManager: TrackingManager
) : BaseViewModel() {

    private val mutableEvents = MutableLiveData<PublishEvent<SearchEffect>>()
    /**
     * Only this class writes the mutable source. Observers get the read-only LiveData view.
     */
    val events: LiveData<PublishEvent<SearchEffect>> = mutableEvents

    /**
     * Each SingleRoute error type maps to its own effect. A multi-stop failure instead carries the
     * whole validated route, so that each leg's errors can be rendered.
     */
    private fun emitValidationError(error: BookingCriteriaValidationResult.Invalid) {
        when (error) {
            is BookingCriteriaValidationResult.Invalid.SingleRoute -> {
                when (error.errorType) {
                    is ValidationError.OriginMissing -> emit(SearchEffect.OriginMissing)
                    is ValidationError.DestinationMissing -> emit(SearchEffect.DestinationMissing)
                    is ValidationError.SameOriginAndDestination -> emit(SearchEffect.SameOriginAndDestination)
                    is ValidationError.AwardBookingInfants -> emit(SearchEffect.AwardBookingInfants)
                }
            }
            is BookingCriteriaValidationResult.Invalid.MultiStopRoute -> emit(SearchEffect.ShowMultiStopErrors(error.validatedMultiStopRoute))
        }
    }

    private fun emit(searchBookingEvent: SearchEffect) {
        // setValue must be called on the main thread. LiveData keeps only the latest value, so an
        // observer that is inactive during two consecutive emits, as in validateAndProceed, sees
        // only the second.
        mutableEvents.setValue(PublishEvent(searchBookingEvent))
    }

    fun onSearchRequested() {
        emit(SearchEffect.AwardBookingInfantsShown)
    }

    fun onSearchTapped() {
        emit(SearchEffect.NavigateToAwardBookingHelp)
    }

    fun navigateToDestinationChooser(originAirport: BookingAirport?) {
        Logger2.debug("navigateToDestinationChooser $originAirport")
        // A null airport produces an effect holding null. Otherwise, iataCode, countryCode and
        // type are copied into a SelectedAirport.
        emit(SearchEffect.NavigateToDestinationChooser(originAirport?.let { SelectedAirport(it.iataCode, it.countryCode, it.type) }))
    }

    fun navigateToOriginChooser(destinationAirport: BookingAirport?) {
        Logger2.debug("navigateToOriginChooser $destinationAirport")
        emit(SearchEffect.NavigateToOriginChooser(destinationAirport?.let { SelectedAirport(it.iataCode, it.countryCode, it.type) }))
    }

    fun validateAndProceed(bookingCriteria: BookingCriteria, searchBookingEvent: SearchEffect) {
        // Emitted on every call before validating, so it always precedes either the success effect
        // or the new error effect.
        emit(SearchEffect.ClearErrors)
        when (val result = bookingCriteriaValidator.validate(bookingCriteria)) {
            is BookingCriteriaValidationResult.Valid -> emit(searchBookingEvent)
            is BookingCriteriaValidationResult.Invalid -> emitValidationError(result)
        }
    }

    fun handleWayOfEntry(wayOfEntry: FragmentWayOfEntry) {
        // Only the book-flight shortcut is tracked. Every other entry leaves tracking untouched.
        if (wayOfEntry == FragmentWayOfEntry.SHORTCUT_BOOK_FLIGHT) {
            trackingManager.trackEvent(AnalyticsEvent.ClickBookFlightShortcut)
        }
    }
}
