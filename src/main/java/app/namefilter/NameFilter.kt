package app.namefilter

/** Which characters a passenger name field accepts (the booking-code login's name inputs). */
interface NameFilter {
    /** True for a character the field keeps. */
    val allowedCharacters: (Char) -> Boolean
}
