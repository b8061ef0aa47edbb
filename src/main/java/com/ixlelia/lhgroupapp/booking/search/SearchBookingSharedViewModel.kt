/*
 * Holds the booking criteria being edited as LiveData, which starts from the factory's config
 * defaults, and publishes it together with membership status as a StateFlow of UI models. Each
 * setter reads the current criteria and builds an updated copy, either directly or through the
 * multistop transformer or the criteria factory. It then writes that copy back, which makes
 * uiModelFlow emit again. restoreCriteria chooses the starting criteria when the screen is
 * created. Criteria passed as arguments first go through an asynchronous airport check, and the
 * check's result decides the single route's origin and destination.
 */
package com.ixlelia.lhgroupapp.booking.search

import airportcheck.AirportCheckResult
import airportcheck.CheckBookingCriteriaAirportsInteractor
import android.os.Bundle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import booking.search.CabinClass as BookingClass
import booking.search.BookingTarget as BookingForOption
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import app.logging3.CrashReporter
import booking2.BookingAirportFactory
import booking2.BookingCriteriaFactory
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.livedata.mutableLiveDataOf
import logging.Logger2
import app.membership.MembershipStatusFlowInteractor
import booking.multistop.MultistopCriteriaEditor as MultistopCriteriaTransformer
import org.joda.time.LocalDate
import app.booking.di.ResetCriteriaStore as SearchBookingPreferences
import schedulers.CoreSchedulers
import viewmodel.BaseViewModel

class SearchBookingSharedViewModel(
    private val searchBookingUiModelMapper: SearchBookingUiModelMapper,
    private val bookingCriteriaFactory: BookingCriteriaFactory,
    private val bookingAirportFactory: BookingAirportFactory,
    private val coreSchedulers: CoreSchedulers,
    private val checkBookingCriteriaAirportsInteractor: CheckBookingCriteriaAirportsInteractor,
    private val searchBookingPreferences: SearchBookingPreferences,
    private val multistopCriteriaTransformer: MultistopCriteriaTransformer,
    getProfileDataMembershipStatusInteractor: MembershipStatusFlowInteractor
) : BaseViewModel() {

    /**
     * Starts non-null; most writers use ?.let or ?.copy, so a null value would make them do
     * nothing.
     */
    private val criteriaState = mutableLiveDataOf(bookingCriteriaFactory.createCriteriaFromConfig())
    /**
     * Only setInitialCriteria sets this flag. A reset or an airport check from arguments can still
     * replace the criteria after it is set.
     */
    private var initialCriteriaApplied = false

    /**
     * Any status other than NONE counts as a member. Either source emitting maps the latest pair
     * again. IdleState is the value until both sources have emitted, and the !! assumes
     * criteriaState never emits null.
     */
    val uiModelFlow: StateFlow<SearchBookingUiModel> = getProfileDataMembershipStatusInteractor
        .observeMembershipStatus()
        .map { it != MembershipStatus.NONE }
        .combine(criteriaState.asFlow()) { isMember, bookingCriteria -> isMember to bookingCriteria }
        .map { searchBookingUiModelMapper.toUiModel(it.first, it.second!!) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SearchBookingUiModel.IdleState)

    /**
     * Changes only the single route's departure date and leaves the return date as it is.
     */
    private fun updateDepartureDate(dateTime: LocalDate) {
        criteriaState.value?.let {
            criteriaState.value = it.copyWithSingleRoute(
                it.singleRoute.copy(departureDate = dateTime)
            )
        }
    }

    private fun updateBookingCriteria(bookingCriteria: BookingCriteria) {
        Logger2.log("updateBookingCriteria $bookingCriteria")
        criteriaState.value = bookingCriteria
    }

    /**
     * Keeps every other field of the given criteria and swaps only the single route's two
     * airports.
     */
    private fun updateSingleRoute(
        criteria: BookingCriteria,
        originAirport: BookingAirport,
        destinationAirport: BookingAirport
    ) {
        updateBookingCriteria(
            criteria.copyWithSingleRoute(
                criteria.singleRoute.copy(
                    origin = originAirport,
                    destination = destinationAirport
                )
            )
        )
    }

    /**
     * The given criteria is the base, not the current state, so edits made while a check was
     * running are overwritten by the result.
     */
    private fun applyAirportCheckResult(
        result: AirportCheckResult,
        criteria: BookingCriteria
    ) {
        // A single-airport result keeps only the destination and rebuilds the origin from empty
        // codes. A round-trip result takes both airports. A failure rebuilds both from empty
        // codes.
        when (result) {
            is AirportCheckResult.AirportCheckSingle -> updateSingleRoute(
                criteria,
                originAirport = bookingAirportFactory.createAirportWithDefaultType(
                    iataCode = "",
                    countryCode = "",
                    displayValue = ""
                ),
                destinationAirport = bookingAirportFactory.createAirportWithDefaultType(
                    iataCode = result.destinationAirport.iataCode,
                    countryCode = result.destinationAirport.countryCode,
                    displayValue = searchBookingUiModelMapper.formatAirport(result.destinationAirport)
                )
            )
            is AirportCheckResult.AirportCheckRoundTrip -> updateSingleRoute(
                criteria,
                originAirport = bookingAirportFactory.createAirportWithDefaultType(
                    iataCode = result.originAirport.iataCode,
                    countryCode = result.originAirport.countryCode,
                    displayValue = searchBookingUiModelMapper.formatAirport(result.originAirport)
                ),
                destinationAirport = bookingAirportFactory.createAirportWithDefaultType(
                    iataCode = result.destinationAirport.iataCode,
                    countryCode = result.destinationAirport.countryCode,
                    displayValue = searchBookingUiModelMapper.formatAirport(result.destinationAirport)
                )
            )
            is AirportCheckResult.AirportCheckFailure -> updateSingleRoute(
                criteria,
                originAirport = bookingAirportFactory.createAirportWithDefaultType(
                    iataCode = "",
                    countryCode = "",
                    displayValue = ""
                ),
                destinationAirport = bookingAirportFactory.createAirportWithDefaultType(
                    iataCode = "",
                    countryCode = "",
                    displayValue = ""
                )
            )
        }
    }

    /**
     * The argument criteria is not written as is; only its route airports are passed through the
     * check.
     */
    private fun setCriteriaFromArgs(bookingCriteriaFromArgs: BookingCriteria) {
        Logger2.log("setBookingCriteriaFromArgs $bookingCriteriaFromArgs")
        validateAirportsAndUpdate(bookingCriteriaFromArgs)
    }

    private fun setCriteriaFromBundle(savedInstanceState: Bundle) {
        // If fromBundle returns null, the criteria stay unchanged.
        BookingCriteria.fromBundle(savedInstanceState)
            ?.let { bookingCriteria ->
                Logger2.log("setBookingCriteriaFromBundle $bookingCriteria")
                // Goes through the once-only guard, so a second restore from a bundle is ignored.
                setInitialCriteria(bookingCriteria)
            }
    }

    /**
     * Clearing the flag makes the next restoreCriteria fall through to the bundle or argument
     * branches.
     */
    private fun resetBookingCriteria() {
        updateBookingCriteria(bookingCriteriaFactory.createCriteriaFromConfig())
        searchBookingPreferences.setShouldResetCriteria(false)
    }

    /**
     * The loading flag goes up before the check starts and comes down in both the success and the
     * error callback.
     */
    fun validateAirportsAndUpdate(bookingCriteria: BookingCriteria) {
        loading().value = true
        val disposable =
            checkBookingCriteriaAirportsInteractor.checkAirports(
                bookingCriteria.singleRoute.origin,
                bookingCriteria.singleRoute.destination
            )
                .observeOn(coreSchedulers.mainThread())
                .subscribe({ result ->
                    loading().value = false
                    applyAirportCheckResult(result, bookingCriteria)
                }, { throwable ->
                    loading().value = false
                    // Errors are reported and then handled like an AirportCheckFailure, so both
                    // airports are still rebuilt.
                    CrashReporter.reportException(throwable)
                    applyAirportCheckResult(AirportCheckResult.AirportCheckFailure, bookingCriteria)
                })
        addDisposable(disposable)
    }

    // Multi-stop related

    fun swapLegAirports(index: Int) {
        criteriaState.value?.let {
            criteriaState.value = multistopCriteriaTransformer.swapLegAirports(it, index)
        }
    }

    /**
     * Returns null when there are no criteria, the index is outside multiStopRoute (for example
     * index 3 with two legs), or that leg has no origin.
     */
    fun getOriginAirport(index: Int): SelectedAirport? =
        criteriaState.value
            ?.multiStopRoute
            ?.getOrNull(index)
            ?.origin
            ?.let { SelectedAirport(it.iataCode, it.countryCode, it.type) }

    /**
     * Follows the same null rules as getOriginAirport, but reads the leg's destination.
     */
    fun getDestinationAirport(index: Int): SelectedAirport? =
        criteriaState.value
            ?.multiStopRoute
            ?.getOrNull(index)
            ?.destination
            ?.let { SelectedAirport(it.iataCode, it.countryCode, it.type) }

    fun removeLeg(index: Int) {
        criteriaState.value?.let {
            criteriaState.value = multistopCriteriaTransformer.removeLeg(it, index)
        }
    }

    // Public bindings
    val criteria: BookingCriteria?
        get() = criteriaState.value

    fun switchTripType() {
        // The factory derives the new airports from the current criteria; with no criteria this
        // stays null.
        criteriaState.value = criteriaState.value?.let { bookingCriteriaFactory.rebuildAirports(it) }
    }

    fun setForMeSelection(isChecked: Boolean) {
        // A checked box means NOT_FOR_ME and an unchecked box means FOR_ME.
        criteriaState.value = criteriaState.value?.copy(
            awardBookingType = if (isChecked) BookingForOption.NOT_FOR_ME else BookingForOption.FOR_ME
        )
    }

    fun setFlagOption(isChecked: Boolean) {
        criteriaState.value = criteriaState.value?.copy(isAwardBooking = isChecked)
    }

    fun setTripTypeById(checkedId: Int) {
        // Any change of trip type also turns award booking off and resets the booking target to
        // FOR_ME.
        val tripType = searchBookingUiModelMapper.toBookingType(checkedId)
        criteriaState.value = criteriaState.value?.copy(
            type = tripType,
            isAwardBooking = false,
            awardBookingType = BookingForOption.FOR_ME
        )
    }

    fun setLegDepartureDate(index: Int, departureDate: LocalDate) {
        criteriaState.value?.let {
            criteriaState.value = multistopCriteriaTransformer.changeDepartureDate(it, index, departureDate)
        }
    }

    fun setLegOrigin(index: Int, bookingAirport: BookingAirport) {
        criteriaState.value?.let {
            criteriaState.value = multistopCriteriaTransformer.setLegOrigin(it, index, bookingAirport)
        }
    }

    fun setLegDestination(index: Int, bookingAirport: BookingAirport) {
        criteriaState.value?.let {
            criteriaState.value = multistopCriteriaTransformer.setLegDestination(it, index, bookingAirport)
        }
    }

    fun setPassengers(
        adults: Int,
        youngAdults: Int,
        children: Int,
        infants: Int,
        bookingClass: BookingClass
    ) {
        // All four counts and the class are replaced together, and the values are not checked
        // here.
        criteriaState.value = criteriaState.value?.copy(
            adults = adults,
            youngAdults = youngAdults,
            children = children,
            infants = infants,
            bookingClass = bookingClass
        )
    }

    fun setRoundTripDates(departureDate: LocalDate, returnDate: LocalDate) {
        criteriaState.value?.let {
            // The multi-stop list is replaced by a one-element list holding the new single route,
            // so any other legs are dropped.
            val newRoute = it.singleRoute.copy(departureDate = departureDate)
            criteriaState.value = it.copy(
                singleRoute = newRoute,
                singleReturnDate = returnDate,
                multiStopRoute = listOf(newRoute)
            )
        }
    }

    fun setDepartureDate(departureDate: LocalDate) {
        // If the return date falls before the new departure, both dates move to the departure. For
        // example, return day 10 and departure day 12 give both dates day 12. With no return date,
        // or one on or after the departure, only the departure changes.
        criteriaState.value
            ?.singleReturnDate
            ?.takeIf { it.isBefore(departureDate) }
            ?.let { setRoundTripDates(departureDate, departureDate) }
            ?: updateDepartureDate(departureDate)
    }

    fun setOrigin(bookingAirport: BookingAirport) {
        criteriaState.value?.let {
            // Edits only the single route's origin through copyWithSingleRoute, the same path the
            // destination setter uses.
            criteriaState.value = it.copyWithSingleRoute(
                it.singleRoute.copy(origin = bookingAirport)
            )
        }
    }

    fun setDestination(bookingAirport: BookingAirport) {
        criteriaState.value?.let {
            criteriaState.value = it.copyWithSingleRoute(
                it.singleRoute.copy(destination = bookingAirport)
            )
        }
    }

    fun addLeg() {
        // With no criteria, no leg is added.
        criteriaState.value?.let { criteria ->
            criteriaState.value = multistopCriteriaTransformer.addLeg(criteria)
        }
    }

    fun setInitialCriteria(bookingCriteria: BookingCriteria) {
        // The first call wins, and later calls are ignored for the life of this view model.
        if (!initialCriteriaApplied) {
            updateBookingCriteria(bookingCriteria)
            initialCriteriaApplied = true
        }
    }

    fun restoreCriteria(savedInstanceState: Bundle?, bookingCriteriaFromArgs: BookingCriteria?) {
        // The first matching branch wins, so the reset flag overrides both saved state and
        // arguments. If no branch matches, the current criteria stay unchanged.
        when {
            searchBookingPreferences.shouldResetCriteria() -> resetBookingCriteria()
            savedInstanceState != null -> setCriteriaFromBundle(savedInstanceState)
            bookingCriteriaFromArgs != null -> setCriteriaFromArgs(bookingCriteriaFromArgs)
        }
    }
}
