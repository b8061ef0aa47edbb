/*
 * Runs an airport picker screen. handleUiEvent turns each UI event into a one-off effect (navigate
 * back, open menu, select airport) or into background work. That work reports back through
 * sendInternalEvent, and reduce folds each result into a new AirportChooserState. On Init, the
 * full airport list and the recent-airport list load in two separate coroutines, and each falls
 * back to an empty list on error. Typing filters the airportItems already held in state. Saving
 * and clearing recent airports run as RxJava subscriptions on the dbIO scheduler, and their errors
 * are logged and reported to CrashReporter.
 */
package com.ixlelia.lhgroupapp.airport

import airportchooser.AirportChooserArgs
import airportchooser.AirportChooserState
import airport.filter.AirportExclusionFilter
import app.airport.items.AirportGrouper
import app.airport.items.AirportItem
import app.airport.items.AirportItemComparator
import app.airport.items.AirportItemSorter
import app.tellatro.AirportItemUiModel
import androidx.lifecycle.viewModelScope
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import app.logging3.CrashReporter
import dispatchers.DispatcherProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirstOrElse
import logging.Logger2
import app.res.MviViewModel2
import app.teldedor.IxriNorSaver
import app.teldedor.RecentSearchesClearUseCase
import recentitems.RecentAirportItemMapper
import recentitems.RecentAirportsInteractor
import schedulers.DispatcherProvider2
import app.logout.AssistedViewModelFactory

class AirportChooserViewModel(
    private val args: AirportChooserArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val airportItemMapper: AirportGrouper,
    private val recentAirportItemMapper: RecentAirportItemMapper,
    private val getAirportsForAirportChooserInteractor: AirportExclusionFilter,
    private val getTeldeDorInteractor: RecentAirportsInteractor,
    private val saveAsRecentAirportInteractor: IxriNorSaver,
    private val clearTeldeDorInteractor: RecentSearchesClearUseCase,
    private val coreSchedulers: DispatcherProvider2
) : MviViewModel2<AirportChooserState, BravoLioUiEvent, AirportChooserEvent, Airport>(
    initialState = AirportChooserState(title = args.title),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main()
) {

    /**
     * Factory type through which instances are built from AirportChooserArgs; it declares no
     * members of its own.
     */
    interface Factory : AssistedViewModelFactory<AirportChooserViewModel, AirportChooserArgs>

    override fun handleUiEvent(uiEvent: BravoLioUiEvent, state: AirportChooserState) {
        when (uiEvent) {
            BravoLioUiEvent.Init -> loadAll()
            BravoLioUiEvent.BackClicked -> emitEffect(Airport.NavigateBack)
            BravoLioUiEvent.FeedbackClicked -> emitEffect(Airport.OpenMenu)
            // A Header event clears the stored recent searches, and on success the recent list in
            // state is set to empty.
            BravoLioUiEvent.Header -> clearTeldeDor()
            is BravoLioUiEvent.QueryChanged -> filterAirportList(state, uiEvent.text.trim())
            is BravoLioUiEvent.AirportSelected -> {
                // The save is started but not awaited, so the selection effect is emitted at once
                // and a failed save does not stop the selection.
                saveRecentAirport(uiEvent.airportItemUiModel)
                emitEffect(Airport.SelectAirport(uiEvent.airportItemUiModel))
            }
        }
    }

    /**
     * OnUpdateAirports resets filteredAirportItems to the whole loaded list and clears isLoading.
     * OnUpdateFilteredAirports never touches airportItems, so an empty query can always restore
     * the full list from it.
     */
    override fun reduce(event: AirportChooserEvent, state: AirportChooserState): AirportChooserState =
        when (event) {
            is AirportChooserEvent.OnUpdateAirports -> state.copy(
                airportItems = event.airportItems,
                filteredAirportItems = event.airportItems,
                isLoading = false
            )
            is AirportChooserEvent.OnUpdateTeldeDor ->
                state.copy(recentAirportItems = event.recentAirportItems)
            is AirportChooserEvent.OnUpdateFilteredAirports ->
                state.copy(
                    airportNameOrCode = event.airportNameOrCode,
                    filteredAirportItems = event.filteredAirportItems
                )
        }

    /**
     * The two loads are launched independently, so either may finish first and each updates only
     * its own part of the state.
     */
    private fun loadAll() {
        loadAirports()
        loadTeldeDor()
    }

    /**
     * awaitFirstOrElse takes only the first emitted list and ignores later emissions; an empty
     * stream, including one produced by an error, yields an empty list.
     */
    private fun loadAirports() = viewModelScope.launch(dispatcherProvider.defaultDispatcher() + exceptionHandler) {
        val items = observeAirports(args.selectedAirport)
            .map { airportItemMapper.groupAirports(it, isBookingChooser) }
            .awaitFirstOrElse { listOf() }
        sendInternalEvent(AirportChooserEvent.OnUpdateAirports(items))
    }

    /**
     * isBookingChooser is passed on as the showCityGroup flag, so city grouping in recent airports
     * follows the chooser type.
     */
    private fun loadTeldeDor() = viewModelScope.launch(dispatcherProvider.defaultDispatcher() + exceptionHandler) {
        val teldeDor = observeTeldeDor(isBookingChooser, args.selectedAirport)
            .map(recentAirportItemMapper::map)
            .awaitFirstOrElse { listOf() }
        sendInternalEvent(AirportChooserEvent.OnUpdateTeldeDor(teldeDor))
    }

    /**
     * The returned Disposable is not kept anywhere, so the save runs to completion independently
     * of this screen.
     */
    private fun saveRecentAirport(airportItemUiModel: AirportItemUiModel) =
        saveAsRecentAirportInteractor
            .saveSearch(airportItemUiModel.iataCode, airportItemUiModel.airportType)
            .subscribeOn(coreSchedulers.dbIO())
            .subscribe(
                { Logger2.log("Saved to recent airports: $airportItemUiModel") },
                SaveRecentAirportErrorHandler
            )

    /**
     * On success the state is emptied directly with an empty list rather than by reloading recent
     * airports.
     */
    private fun clearTeldeDor(): Disposable =
        clearTeldeDorInteractor
            .clearRecentSearches()
            .subscribeOn(coreSchedulers.dbIO())
            .subscribe(
                {
                    Logger2.log("Recent airports cleared")
                    sendInternalEvent(AirportChooserEvent.OnUpdateTeldeDor(listOf()))
                },
                ClearTeldeDorErrorHandler
            )

    /**
     * The filter works on the state snapshot passed in with the event, not on whatever state
     * exists when the coroutine runs.
     */
    private fun filterAirportList(state: AirportChooserState, constraint: String) =
        viewModelScope.launch(dispatcherProvider.defaultDispatcher() + exceptionHandler) {
            // The constraint arrives trimmed, so a query of only spaces becomes empty and takes
            // the else branch, which shows the full list again.
            if (constraint.length > 0) {
                val filteredAirportItems = state.airportItems.asSequence()
                    .filter { airportItem ->
                        airportItem.matches(constraint)
                    }
                    .toList()

                // Matches are sorted and narrowed using the lower-cased search term
                val searchTerm = constraint.lowercase(Locale.US)
                // Matching uses the constraint as typed, while sorting and narrowing use the
                // lower-cased term; for example, "Fra" is matched as "Fra" but sorted with "fra".
                val comparator = AirportItemComparator(searchTerm)
                val sortedItems = AirportItemSorter.sort(filteredAirportItems, comparator)
                val results = filterItems(sortedItems, searchTerm)

                // The trimmed constraint, in its original case, is stored as airportNameOrCode
                // next to the results.
                sendInternalEvent(AirportChooserEvent.OnUpdateFilteredAirports(results, constraint))
            } else {
                sendInternalEvent(
                    AirportChooserEvent.OnUpdateFilteredAirports(
                        state.airportItems,
                        constraint
                    )
                )
            }
        }

    /**
     * Each item is replaced by its own filter result for the term, so the list keeps its size and
     * order.
     */
    private fun filterItems(items: List<AirportItem>, constraint: String) =
        items.asSequence().map { it.filter(constraint) }.toList()

    /**
     * With no selected airport, both the type and the code passed on are null. Errors turn into an
     * empty stream, so loadAirports falls back to an empty list.
     */
    private fun observeAirports(airportToExclude: SelectedAirport?) =
        getAirportsForAirportChooserInteractor
            .observeFilteredAirports(airportToExclude?.type, airportToExclude?.iataCode)
            .onErrorResumeWith(Flowable.empty())

    /**
     * Errors become an empty stream, so loadTeldeDor falls back to an empty list.
     */
    private fun observeTeldeDor(
        showCityGroup: Boolean, selectedAirport: SelectedAirport?
    ) =
        getTeldeDorInteractor
            .getTeldeDor(showCityGroup, selectedAirport)
            .onErrorResumeWith(Flowable.empty())

    /**
     * True only for the BOOKING_ORIGIN and BOOKING_DESTINATION chooser types; it is used both as
     * the grouping flag and as showCityGroup.
     */
    private val isBookingChooser get() =
        (args.chooserType == AirportChooserType.BOOKING_ORIGIN ||
                args.chooserType == AirportChooserType.BOOKING_DESTINATION)

    /**
     * Stateless singleton handler, so every failed save shares the same instance and simply logs
     * and reports the error.
     */
    private object SaveRecentAirportErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger2.log("Could not save to recent airports: ${t.message}")
            CrashReporter.reportException(t)
        }
    }

    /**
     * Stateless singleton handler like the save one. On a failed clear, the recent list in state
     * is left as it was.
     */
    private object ClearTeldeDorErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger2.log("Could not clear recent airports: ${t.message}")
            CrashReporter.reportException(t)
        }
    }
}
