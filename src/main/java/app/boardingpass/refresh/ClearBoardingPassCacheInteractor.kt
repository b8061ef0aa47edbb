/*
 * Wraps the boarding pass repository's clearPnrs call as the cache-clearing step that both refresh
 * interactors run first.
 */
package app.boardingpass.refresh

import app.lanlelor.BoardingPassRepository
import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Completable

class ClearBoardingPassCacheInteractor(
    private val boardingPassRepository: BoardingPassRepository,
    private val coreSchedulers: DispatcherProvider
) {

    fun clearCache(): Completable {
        return boardingPassRepository.clearPnrs()
    }
}
