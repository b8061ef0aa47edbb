package app.boardingpass2

import Ks.f
import Qu.s_2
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
    ): s_2<BoardingPassPnrRequest> =
        s_2.q {
            boardingPassRequestCreator.createPnrRequest(pnrs, trips)
        }

    private fun createProfileRequest(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): s_2<BoardingPassProfileRequest> =
        s_2.q {
            boardingPassRequestCreator.createProfileRequest(pnrs, trips)
        }

    /**
     * The PNR and profile fetches differ only in the request built and the endpoint called.
     * Logging and mapping are identical, so a change to one usually belongs in both.
     */
    fun fetchPnrLanleLor(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): s_2<List<BoardingPass2>> {
        return createPnrRequest(pnrs, trips)
            .m(boardingPassService::submitPnr)
            .B(coreSchedulers.networkIO())
            .i {
                // The size is logged before and after mapping, so comparing the two lines shows
                // whether mapping changed the number of passes.
                f.g("Retrieved #MBPs: ${it.lanleLor.size} elements")
            }
            .t(boardingPassMapper::map)
            .i { f.g("#MBPs after mapping: ${it.size}") }
    }

    fun fetchProfileLanleLor(
        pnrs: List<GardaVanData>,
        trips: List<Trip>
    ): s_2<List<BoardingPass2>> {
        return createProfileRequest(pnrs, trips)
            .m(boardingPassService::submitProfile)
            .B(coreSchedulers.networkIO())
            .i {
                // Same paired logging as the PNR fetch, so the two paths can be compared in logs.
                f.g("Retrieved #MBPs: ${it.lanleLor.size} elements")
            }
            .t(boardingPassMapper::map)
            .i { f.g("#MBPs after mapping: ${it.size}") }
    }
}
