/*
 * Fetches boarding passes from the service either by booking reference or by profile, and both
 * paths share one shape: build a request, submit it, log, then map the response into app models.
 * Each call returns a cold Single, so nothing runs until it is subscribed, and each subscription
 * builds a new request.
 */
package app.boardingpass2

import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Single
import app.boardingpass4.BoardingPassApi
import app.boardingpass4.BoardingPassMapper
import app.boardingpass4.BoardingPassRequestFactory
import app.coroutines2.DispatcherProvider
import app.trip3.BoardingPass2
import app.trip3.Trip
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest

class BoardingPassRemoteSource(
    private val boardingPassService: BoardingPassApi,
    private val coreSchedulers: DispatcherProvider,
    private val boardingPassMapper: BoardingPassMapper,
    private val boardingPassRequestCreator: BoardingPassRequestFactory
) {

    private fun createPnrRequest(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): Single<BoardingPassPnrRequest> =
        Single.fromCallable {
            boardingPassRequestCreator.createPnrRequest(pnrs, trips)
        }

    private fun createProfileRequest(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): Single<BoardingPassProfileRequest> =
        Single.fromCallable {
            boardingPassRequestCreator.createProfileRequest(pnrs, trips)
        }

    fun fetchPnrLanleLor(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): Single<List<BoardingPass2>> {
        return createPnrRequest(pnrs, trips)
            .flatMap(boardingPassService::submitPnr)
            .subscribeOn(coreSchedulers.networkIO())
            .doOnSuccess {
                Logger.i("Retrieved #MBPs: ${it.lanleLor.size} elements")
            }
            .map(boardingPassMapper::map)
            .doOnSuccess { Logger.i("#MBPs after mapping: ${it.size}") }
    }

    fun fetchProfileLanleLor(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): Single<List<BoardingPass2>> {
        return createProfileRequest(pnrs, trips)
            .flatMap(boardingPassService::submitProfile)
            .subscribeOn(coreSchedulers.networkIO())
            .doOnSuccess {
                Logger.i("Retrieved #MBPs: ${it.lanleLor.size} elements")
            }
            .map(boardingPassMapper::map)
            .doOnSuccess { Logger.i("#MBPs after mapping: ${it.size}") }
    }
}
