/*
 * Supplies the check-in URL in mode APP with no entry parameter, rebuilding it on every read.
 */
package app.checkin6

class CheckInUrlProvider(
    private val checkInUrlBuilder: CheckInUrlBuilder,
) : checkin.CheckInUrlProvider {

    override val checkInUrl: String
        get() = checkInUrlBuilder.buildUrl("APP", null)
}
