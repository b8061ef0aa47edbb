package booking.accesscode

/**
 * Rules of the booking search's access code (a code that unlocks special fares): letters and
 * digits only, at most [MAX_LENGTH] of them. An empty code counts as valid while it is typed.
 */
object BookingSearchView {

    const val MAX_LENGTH = 20

    private val allowedCharacters = Regex("[A-Za-z0-9]*")

    fun isAccessCodeValid(code: String): Boolean =
        code.length <= MAX_LENGTH && allowedCharacters.matches(code)
}
