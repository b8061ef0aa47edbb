/*
 * Writes the stored boarding pass count through the preferences on the diskIO scheduler. Each
 * method returns a cold Completable, so nothing is written until it is subscribed; resetCount is
 * the same as setCount(0).
 */
package app.boardingpass2

import io.reactivex.rxjava3.core.Completable
import app.coroutines2.DispatcherProvider

class BoardingPassCounter(
    private val boardingPassPreferences: BoardingPassCountPreferences,
    private val coreSchedulers: DispatcherProvider,
) {

    fun resetCount(): Completable {
        return Completable.fromAction {
            boardingPassPreferences.setBoardingPassCount(0)
        }.subscribeOn(coreSchedulers.diskIO())
    }

    fun setCount(count: Int): Completable {
        return Completable.fromAction {
            boardingPassPreferences.setBoardingPassCount(count)
        }.subscribeOn(coreSchedulers.diskIO())
    }
}
