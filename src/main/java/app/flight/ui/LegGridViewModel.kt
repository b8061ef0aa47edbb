/*
 * Holds the leg grid's selection state and talks to the bound data source and refresh interactor.
 * selectedIndex and flightIndex are LiveData views of private mutable values; subclasses provide
 * the leg list and the refresh and pager flags. Bound updates become the position of a given
 * flight, and refresh submits the bound id before starting a hard or soft refresh. Rx
 * subscriptions are kept through addDisposable.
 */
package app.flight.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.boundevent.BoundEvent
import alvitra.AlviTraViewModel
import app.coroutines2.DispatcherProvider
import app.logging3.CrashReporter
import app.events.PublishEvent
import app.livedata.map
import app.livedata.toNonNullLiveData
import logging.Logger
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Flowable

abstract class LegGridViewModel(
    private val boundComponent: AlviTraViewModel,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val coreSchedulers: DispatcherProvider,
) : BaseViewModel() {

    private var mutableSelectedIndex = MutableLiveData<Int>()
    /**
     * distinctUntilChanged drops a repeated index, so a pager reporting the page it was just
     * scrolled to does not start another scroll round.
     */
    val selectedIndex: LiveData<Int> = mutableSelectedIndex.toNonNullLiveData().distinctUntilChanged()

    val refreshEnabled = MutableLiveData<Boolean>()
    private val mutableFlightIndex = MutableLiveData<PublishEvent<Int>>()
    /**
     * A separate getBounds() call from the one subscribeToBooking makes.
     */
    val bookingsFlow: Flowable<QuabeVel> = boundComponent.getBounds()
    val bannerState: LiveData<PublishEvent<BoundEvent>> = boundComponent.getEvents()

    val flightIndex: LiveData<PublishEvent<Int>> = mutableFlightIndex.toNonNullLiveData().distinctUntilChanged()

    private fun updateFlightIndex(
        flightId: String,
        bound: QuabeVel,
    ) {
        val index = findFlightIndex(flightId, bound.flightBookings)
        mutableFlightIndex.value = PublishEvent(index)
    }

    // Position of the flight within the bound, or 0 when it is not found
    private fun findFlightIndex(
        flightId: String,
        flightsBooking: List<FlightBooking>?,
    ): Int {
        // For flights [A, B, C] and id B this gives 1; an unknown id gives -1, which takeIf turns
        // into 0, as does a null list.
        return flightsBooking?.map { it.flight }
            ?.indexOfFirst { it.id == flightId }
            ?.takeIf { it >= 0 } ?: 0
    }

    private fun getLegAt(position: Int, list: List<FlightAirportsUiModel>): FlightAirportsUiModel? {
        // Null past the end, e.g. position 3 of a three-leg list.
        return list.getOrNull(position)
    }

    fun getLegLive(position: Int): LiveData<FlightAirportsUiModel> {
        return legs.map { getLegAt(position, it) }.toNonNullLiveData().map { it!! }
    }

    abstract val legs: LiveData<List<FlightAirportsUiModel>>
    abstract fun observeRefreshEnabled(): LiveData<Boolean>
    abstract fun isPagerEnabled(): Boolean

    // Guess: the loading overlay shows while the grid has no legs yet.
    fun observeLoading(): LiveData<Boolean> = legs.map { it.isEmpty() }

    fun subscribeToBooking(flightId: String) {
        val disposable = boundComponent.getBounds()
            .subscribeOn(coreSchedulers.computation())
            .observeOn(coreSchedulers.mainThread())
            .subscribe({ bound -> updateFlightIndex(flightId, bound) }, { CrashReporter.logError(it) })

        addDisposable(disposable)
    }

    fun setSelectedIndex(index: Int) {
        mutableSelectedIndex.value = index
    }

    fun refresh(boundId: String, useHardRefreshTrigger: RefreshSource? = null) {
        // Submitted before, and regardless of, which refresh path runs.
        boundComponent.submitBoundId(boundId)

        // Any non-null source picks the hard path through prepareForTrigger; null falls back to
        // softRefresh. Both ignore success and send errors to CrashReporter.
        if (useHardRefreshTrigger != null) {
            Logger.log("LegGrid hardTriggerRefresh")
            val disposable = triggerRefreshInteractor
                .prepareForTrigger(useHardRefreshTrigger)
                .subscribe(
                    {},
                    { CrashReporter.logError(it) },
                )
            addDisposable(disposable)
        } else {
            Logger.log("LegGrid softTriggerRefresh")
            val disposable = triggerRefreshInteractor
                .softRefresh()
                .subscribe(
                    {},
                    { CrashReporter.logError(it) },
                )
            addDisposable(disposable)
        }
    }

    fun loadBookings() {
        addDisposable(boundComponent.trackBound())
    }

}
