/*
 * Supplies the stored boarding pass count as decimal text, reading the preferences on every
 * asString call.
 */
package app.boardingpass2

import app.text.StringSource

class PreferenceStringSource(
    private val boardingPassPreferences: BoardingPassCountPreferences,
) : StringSource {
    override fun asString(): String {
        return boardingPassPreferences.getBoardingPassCount().toString()
    }
}
