package app.flavor

/**
 * The page of the flavour's alternative check-in (check-in for a booking this app cannot add),
 * opened from the booking-code and add-booking screens.
 */
interface AlternativeCheckInUrlProvider {
    val url: String

    /** [url] in the call form some callers use. */
    fun provideUrl(): String = url
}
