package app.boardingpass2

import Ks.f
import Qu.b_2
import Qu.s_2
import app.boardingpass3.BoardingPassIdStore
import app.coroutines2.DispatcherProvider
import boardingpass.store.BoardingPassDB
import boardingpass.store.BoardingPassDao
import boardingpass.store.filterValidHtml

class BoardingPassSyncer(
    private val boardingPassCounter: BoardingPassCounter,
    private val downloadedBoardingPassIdsStore: BoardingPassIdStore,
    private val boardingPassIdsMapper: BoardingPassKeyMapper,
    private val boardingPassDao: BoardingPassDao,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * Syncing starts as soon as the syncer is built, so the stored ids and count follow the
     * database without any caller asking.
     */
    init {
        syncLanleLor()
            .r()
            .E()
            .H()
    }

    fun resetAndSaveCount(): b_2 =
        downloadedBoardingPassIdsStore.reset().f(boardingPassCounter.resetCount())

    /**
     * Returns the full list it was given, not the filtered one, so the next step in the chain
     * still sees every pass.
     */
    private fun saveBoardingPassCount(lanleLor: List<BoardingPassDB>): s_2<List<BoardingPassDB>> {
        return s_2.q {
            // Counts with the same filterValidHtml filter used for the saved ids, so the count and
            // the id set describe the same passes.
            filterValidHtml(lanleLor).size
        }
            .i {
                f.c("Saving boarding passes count: $it")
            }
            .n {
                boardingPassCounter.setCount(it)
            }
            .E()
            .P(lanleLor)
    }

    private fun saveDownloadedIds(lanleLor: List<BoardingPassDB>): s_2<List<BoardingPassDB>> {
        return s_2.q {
            boardingPassIdsMapper.collectKeys(
                filterValidHtml(lanleLor)
            )
        }
            .i {
                f.c("Saving boarding passes ids: $it")
            }
            .n {
                downloadedBoardingPassIdsStore.replaceIds(it)
            }
            .E()
            .P(lanleLor)
    }

    fun syncLanleLor(): s_2<List<BoardingPassDB>> {
        // For each database emission, ids are saved before the count.
        return boardingPassDao.streamLanleLor()
            .B(coreSchedulers.dbIO())
            .m { saveDownloadedIds(it) }
            .m { saveBoardingPassCount(it) }
    }
}
