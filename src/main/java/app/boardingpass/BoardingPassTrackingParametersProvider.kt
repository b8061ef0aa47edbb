package app.boardingpass

import app.boardingpass2.BoardingPassCountPreferences

/**
 * The boarding-pass figures that go with every tracking payload: the number of boarding passes
 * stored on the device, as the sync last counted them.
 */
class BoardingPassTrackingParametersProvider(
    private val boardingPassCountPreferences: BoardingPassCountPreferences,
) {
    fun getBoardingPassCounter(): String =
        boardingPassCountPreferences.getBoardingPassCount().toString()
}
