package checkin

/**
 * The URL of the web check-in entry page.
 */
interface CheckInUrlProvider {
    val checkInUrl: String
}
