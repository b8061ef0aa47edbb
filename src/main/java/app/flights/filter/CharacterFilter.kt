/*
 * Exposes a character predicate that passes ASCII letters and digits; Char.isDigit also accepts
 * non-ASCII Unicode digits.
 */
package app.flights.filter

import app.common.isAsciiLetter

class CharacterFilter {

    val charFilter: Function1<Char, Boolean> = { isAlphanumeric(it) }

    private fun isAlphanumeric(c: Char): Boolean = c.isAsciiLetter() || c.isDigit()
}
