package app.boardingpass2

import Qu.b_2
import app.coroutines2.CoreDispatchers

class BoardingPassCounter(
    private val boardingPassPreferences: BoardingPassCountPreferences,
    private val coreSchedulers: CoreDispatchers,
) {

    fun resetCount(): b_2 {
        return b_2.y {
            // Zero is stored as a normal count, the same as setCount(0).
            boardingPassPreferences.setBoardingPassCount(0)
        }.L(coreSchedulers.diskIO())
    }

    fun setCount(count: Int): b_2 {
        return b_2.y {
            // Stored as given; negative counts are not rejected.
            boardingPassPreferences.setBoardingPassCount(count)
        }.L(coreSchedulers.diskIO())
    }
}
