package app.staticpages.keys

/**
 * Path segments that the page configs join into their page paths.
 */
object PageKey {
    const val BASE = "base"

    const val BASE_AIREM = "airem"

    const val LANG_COUNTRY = "lang-country"

    const val CONTACT = "contact"

    const val DEPARTURES_AND_ARRIVALS = "departures-and-arrivals"
}
