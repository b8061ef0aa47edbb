/*
 * Copies facts about the stored boarding passes into two other stores: the keys of the passes with
 * valid HTML, and how many there are. syncLanleLor reads the database list once, then runs the id
 * step and the count step in that order. Each step hands the same list on to the next.
 */
package app.boardingpass2

import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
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

    init {
        // A sync starts as soon as an instance is built, and its result, errors and subscription
        // are all discarded.
        syncLanleLor()
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }

    fun resetAndSaveCount(): Completable =
        downloadedBoardingPassIdsStore.reset().andThen(boardingPassCounter.resetCount())

    private fun saveBoardingPassCount(lanleLor: List<BoardingPassDB>): Single<List<BoardingPassDB>> {
        return Single.fromCallable {
            // Only passes kept by filterValidHtml are counted; for example, five stored passes
            // with three valid HTML files store 3.
            lanleLor.filterValidHtml().size
        }
            .doOnSuccess {
                Logger.d("Saving boarding passes count: $it")
            }
            .flatMapCompletable {
                boardingPassCounter.setCount(it)
            }
            .onErrorComplete()
            .toSingleDefault(lanleLor)
    }

    private fun saveDownloadedIds(lanleLor: List<BoardingPassDB>): Single<List<BoardingPassDB>> {
        return Single.fromCallable {
            boardingPassIdsMapper.collectKeys(
                lanleLor.filterValidHtml()
            )
        }
            .doOnSuccess {
                Logger.d("Saving boarding passes ids: $it")
            }
            .flatMapCompletable {
                downloadedBoardingPassIdsStore.replaceIds(it)
            }
            .onErrorComplete()
            .toSingleDefault(lanleLor)
    }

    fun syncLanleLor(): Single<List<BoardingPassDB>> {
        return boardingPassDao.streamLanleLor()
            .subscribeOn(coreSchedulers.dbIO())
            .flatMap { saveDownloadedIds(it) }
            .flatMap { saveBoardingPassCount(it) }
    }
}
