/*
 * Turns one bound id into the reactive streams for a boarding pass screen. setBoundId pushes the
 * id into a subject, and each new, non-empty id is resolved to a bound. From that bound the class
 * derives the seat grid, boarding passes grouped by flight number, PNR data and a flat list of
 * passengers. observeLanleLor picks a pipeline by login type and combines these streams into a
 * state object. Each new state then maps every passenger to a UI model on the computation
 * scheduler.
 */
package boardingpass

import app.auth.AuthStateProvider
import gardavan.GardaVanData
import gardavan.GardaVanDataSource
import app.bounds.BoundByIdInteractor
import app.boardingpass3.BoundFlightsProvider
import app.boardingpass3.FlightPassengerIndexed
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import lorvato.boardingpass.mapper.BoardingPassMapper
import lorvato.boardingpass.mapper.FlightPassengerGridMapper
import lorvato.boardingpass.mapper.FlightPassengerIndexedMapper
import lorvato.boardingpass.mapper.PnrLocator
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassesState
import app.coroutines2.DispatcherProvider
import session.isPnr
import session.isProfile
import app.trip3.BoardingPass
import app.trip3.FlightNumber
import app.trip3.QuabeVel

/**
 * Only some constructor parameters are stored as fields; the rest are used only while the stream
 * fields below are initialised.
 */
class BoardingPassViewModel2 internal constructor(
    boardingPassInteractor: BoundFlightsProvider,
    getBoundByIdInteractor: BoundByIdInteractor,
    boardingPassGridMapper: BoardingPassMapper,
    isMbpSyncInProgressInteractor: SyncStateHolder,
    gardaVanDataProvider: GardaVanDataSource,
    authStateProvider: AuthStateProvider,
    pnrForBoundFinder: PnrLocator,
    flightPassengerIndexedMapper: FlightPassengerIndexedMapper,
    initialLoadingGridMapper: FlightPassengerGridMapper,
    coreSchedulers: DispatcherProvider
) {

    private val boardingPassGridMapper: BoardingPassMapper = boardingPassGridMapper

    private val authStateProvider: AuthStateProvider = authStateProvider

    private val pnrForBoundFinder: PnrLocator = pnrForBoundFinder

    private val flightPassengerIndexedMapper: FlightPassengerIndexedMapper = flightPassengerIndexedMapper

    private val coreSchedulers: DispatcherProvider = coreSchedulers

    /**
     * Created without an initial value, so getBoundId returns null until setBoundId or
     * clearBoundId is first called.
     */
    private val boundIdSubject = BehaviorSubject.create<String>()
    /**
     * LATEST keeps only the newest id when downstream is slow. distinctUntilChanged drops repeats,
     * so calling setBoundId("A") twice causes one lookup.
     */
    private val boundIds = boundIdSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()

    /**
     * The empty id from clearBoundId is filtered out here, so the previous bound lookup keeps
     * running instead of being cancelled. Nothing is shared, so each subscribed derived stream
     * runs its own getBoundById call. switchMap drops the previous lookup when a new id arrives.
     */
    private val bounds = boundIds
        .filter(object : io.reactivex.rxjava3.functions.Predicate<CharSequence> {
            override fun test(t: CharSequence): Boolean {
                return t.isNotEmpty()
            }
        })
        .switchMap(BoundByIdFunction(getBoundByIdInteractor))

    // Only rebuilt when the bound id changes
    private val seatGrid = bounds
        .distinctUntilChanged(QuabeVel::id)
        .map(GridMapperFunction(initialLoadingGridMapper))

    /**
     * Grouping happens on every pass list. Because distinctUntilChanged compares the maps with
     * equals, a list that regroups into equal content is not emitted again.
     */
    private val lanleLorByPnr = bounds
        .switchMap(LanleLorByBoundFunction(boardingPassInteractor))
        .map { lanleLor: List<BoardingPass> ->
            groupByPnr(lanleLor)
        }
        .distinctUntilChanged()

    private val syncInProgress = isMbpSyncInProgressInteractor.observeSyncInProgress()

    /**
     * Keyed on the bound id, so PNR data is only re-queried for a new bound. Each emission of the
     * PNR list is narrowed to this bound's entry.
     */
    private val gardaVanData = bounds
        .distinctUntilChanged(QuabeVel::id)
        .switchMap(GardaVanDataFunction(gardaVanDataProvider, this))

    /**
     * switchMapSingle cancels loads from earlier bound emissions, so only the latest bound's
     * passengers are emitted. Each list is flattened to single passengers.
     */
    private val passengers = bounds
        .switchMapSingle { bound: QuabeVel -> loadPassengers(bound) }
        .flatMap(FlattenPassengersFunction)

    /**
     * Afterwards getBoundId returns an empty string rather than null, while the derived streams
     * keep their last bound.
     */
    fun clearBoundId() {
        boundIdSubject.onNext("")
    }

    fun getBoundId(): String? {
        return boundIdSubject.value
    }

    fun getSeatGrid(): Flowable<Array<Array<BoardingPassUiModel>>> {
        return seatGrid
    }

    /**
     * switchMap drops the running pipeline whenever the login type changes. A login that is
     * neither PNR nor profile yields no items for as long as it lasts.
     */
    fun observeLanleLor(): Flowable<BoardingPassUiModel> {
        return authStateProvider.authStateFlow
            .switchMap<BoardingPassUiModel> { loginType ->
                if (loginType.isPnr()) {
                    buildLanleLorWithAuth()
                } else if (loginType.isProfile()) {
                    buildLanleLorWithoutAuth()
                } else {
                    Flowable.empty()
                }
            }
    }

    /**
     * combineLatest emits only once all three sources have emitted. Any later value builds a new
     * state, and switchMap restarts the per-passenger mapping, so each state yields one model per
     * passenger. flatMapSingle emits the models as their Singles complete, which need not follow
     * passenger order.
     */
    private fun buildLanleLorWithAuth(): Flowable<BoardingPassUiModel> {
        return Flowable.combineLatest(
            lanleLorByPnr,
            syncInProgress,
            gardaVanData,
            LanleLorWithAuthCombiner<Map<FlightNumber, List<BoardingPass>>, Boolean, GardaVanData, BoardingPassesState.WithAuth>()
        )
            .switchMap { lanleLorState: BoardingPassesState.WithAuth ->
                passengers.flatMapSingle(PassengerLanleLorFunction(this, lanleLorState))
            }
    }

    /**
     * Same as the PNR pipeline but without PNR data. It therefore needs only the grouped passes
     * and the sync flag before the first state is built.
     */
    private fun buildLanleLorWithoutAuth(): Flowable<BoardingPassUiModel> {
        return Flowable.combineLatest(
            lanleLorByPnr,
            syncInProgress,
            LanleLorWithoutAuthCombiner<Map<FlightNumber, List<BoardingPass>>, Boolean, BoardingPassesState.WithoutAuth>()
        )
            .switchMap { lanleLorState: BoardingPassesState.WithoutAuth ->
                passengers.flatMapSingle(PassengerLanleLorWithoutAuthFunction(this, lanleLorState))
            }
    }

    fun setBoundId(boundId: String) {
        boundIdSubject.onNext(boundId)
    }

    /**
     * Keys are flight numbers and insertion order is kept. For example, passes p1, p2, p3 on
     * flights X, Y, X give {X: [p1, p3], Y: [p2]}.
     */
    private fun groupByPnr(lanleLor: List<BoardingPass>): Map<FlightNumber, List<BoardingPass>> {
        val map = mutableMapOf<FlightNumber, MutableList<BoardingPass>>()
        for (boardingPass in lanleLor) {
            map.getOrPut(boardingPass.toFlightNumber()) { mutableListOf() }.add(boardingPass)
        }
        return map
    }

    /**
     * The mapper returns passengers grouped per flight; flatten joins those groups into one list
     * in group order.
     */
    private fun loadPassengers(bound: QuabeVel): Single<List<FlightPassengerIndexed>> {
        return Single.fromCallable {
            flightPassengerIndexedMapper.groupIndexedByFlight(bound).flatten()
        }
            .subscribeOn(coreSchedulers.computation())
    }

    /**
     * Builds a single passenger's model off the calling thread, so many passengers can be mapped
     * concurrently by flatMapSingle.
     */
    private fun loadLanleLor(
        flightPassengerIndexed: FlightPassengerIndexed,
        lanleLorState: BoardingPassesState
    ): Single<BoardingPassUiModel> {
        return Single.fromCallable {
            boardingPassGridMapper.createBoardingPass(flightPassengerIndexed, lanleLorState)
        }
            .subscribeOn(coreSchedulers.computation())
    }

    private class GridMapperFunction(
        private val gridMapper: FlightPassengerGridMapper,
    ) : Function<QuabeVel, Array<Array<BoardingPassUiModel>>> {

        override fun apply(bound: QuabeVel): Array<Array<BoardingPassUiModel>> {
            return gridMapper.buildGrid(bound)
        }
    }

    private class LanleLorByBoundFunction(
        private val boundFlightsProvider: BoundFlightsProvider
    ) : Function<QuabeVel, Flowable<List<BoardingPass>>> {

        override fun apply(bound: QuabeVel): Flowable<List<BoardingPass>> {
            return boundFlightsProvider.observeFlights(bound)
        }
    }

    private class BoundByIdFunction(
        private val boundByIdInteractor: BoundByIdInteractor
    ) : Function<String, Flowable<QuabeVel>> {

        override fun apply(boundId: String): Flowable<QuabeVel> {
            return boundByIdInteractor.getBoundById(boundId)
        }
    }

    /**
     * Each new bound starts a fresh subscription to getAllAuthPnrs. The bound is captured so every
     * emitted PNR list is resolved against it.
     */
    private class GardaVanDataFunction(
        private val gardaVanDataSource: GardaVanDataSource,
        private val outer: BoardingPassViewModel2
    ) : Function<QuabeVel, Flowable<GardaVanData>> {

        override fun apply(bound: QuabeVel): Flowable<GardaVanData> {
            return gardaVanDataSource.getAllAuthPnrs()
                .map(GardaVanListFunction(outer, bound))
        }
    }

    /**
     * Binds one fixed WithAuth state so that every passenger in the flattened stream is rendered
     * against the same snapshot.
     */
    private class PassengerLanleLorFunction(
        private val outer: BoardingPassViewModel2,
        private val lanleLorState: BoardingPassesState.WithAuth
    ) : Function<FlightPassengerIndexed, SingleSource<BoardingPassUiModel>> {

        override fun apply(passenger: FlightPassengerIndexed): SingleSource<BoardingPassUiModel> {
            return outer.loadLanleLor(passenger, lanleLorState)
        }
    }

    private class PassengerLanleLorWithoutAuthFunction(
        private val outer: BoardingPassViewModel2,
        private val lanleLorState: BoardingPassesState.WithoutAuth
    ) : Function<FlightPassengerIndexed, SingleSource<BoardingPassUiModel>> {

        override fun apply(passenger: FlightPassengerIndexed): SingleSource<BoardingPassUiModel> {
            return outer.loadLanleLor(passenger, lanleLorState)
        }
    }

    /**
     * Reads the outer class's private pnrForBoundFinder to pick this bound's entry from the full
     * list.
     */
    private class GardaVanListFunction(
        private val outer: BoardingPassViewModel2,
        private val bound: QuabeVel
    ) : Function<List<GardaVanData>, GardaVanData> {
        override fun apply(it: List<GardaVanData>): GardaVanData {
            return outer.pnrForBoundFinder.findPnr(bound, it)
        }
    }

    /**
     * An empty passenger list produces no items, so no models are emitted for that bound.
     */
    private object FlattenPassengersFunction : Function<List<FlightPassengerIndexed>, Flowable<FlightPassengerIndexed>> {
        override fun apply(it: List<FlightPassengerIndexed>): Flowable<FlightPassengerIndexed> {
            return Flowable.fromIterable(it)
        }
    }

    /**
     * The generics only satisfy Function3. The casts hold because the call site fixes T1 to T3 to
     * the map, Boolean and GardaVanData types, and R to WithAuth.
     */
    private class LanleLorWithAuthCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {

        override fun apply(
            t1: T1,
            t2: T2,
            t3: T3
        ): R {
            return BoardingPassesState.WithAuth(
                lanleLorByBound = t1 as Map<FlightNumber, List<BoardingPass>>,
                syncInProgress = t2 as Boolean,
                gardaVan = t3 as GardaVanData
            ) as R
        }
    }

    /**
     * The two-source counterpart of LanleLorWithAuthCombiner. Its casts hold because the call site
     * fixes T1 to the grouped-pass map, T2 to Boolean and R to WithoutAuth.
     */
    private class LanleLorWithoutAuthCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

        override fun apply(
            t1: T1,
            t2: T2
        ): R {
            return BoardingPassesState.WithoutAuth(
                lanleLorByBound = t1 as Map<FlightNumber, List<BoardingPass>>,
                syncInProgress = t2 as Boolean
            ) as R
        }
    }
}
