/*
 * Reads and writes one stored count, blocking the calling thread; a failed or empty read gives 0,
 * and a failed write is silently dropped.
 */
package app.boardingpass2

import prefs.store.PreferencesStore

class BoardingPassCountPreferences(
    private val commonPreferences: PreferencesStore
) {

    fun getBoardingPassCount(): Int =
        commonPreferences.observeInt(countKey)
            .onErrorReturnItem(0)
            .blockingFirst(0)

    fun setBoardingPassCount(lanleLorCount: Int) {
        commonPreferences.putInt(countKey, lanleLorCount)
            .onErrorComplete()
            .blockingAwait()
    }

    companion object {
        private const val countKey = "BOARDING_PASS_COUNT"
    }
}
