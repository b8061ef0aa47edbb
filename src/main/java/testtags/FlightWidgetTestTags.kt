/*
 * Maps each flight widget test tag to its R.id value; @JvmField makes each one a plain static
 * field, so Java callers read it without a getter.
 */
package testtags

/** Test tag ids of the flight widget on the home screen. */
object FlightWidgetTestTags {
    @JvmField val Root: Int = R.id.Root
    @JvmField val Header: Int = R.id.Header
    @JvmField val DepartureTime: Int = R.id.DepartureTime
    @JvmField val DepartureTimeSub: Int = R.id.DepartureTimeSub
    @JvmField val BestDepartureTime: Int = R.id.BestDepartureTime
    @JvmField val FlightNumber: Int = R.id.FlightNumber
    @JvmField val OperatingFlightNumber: Int = R.id.OperatingFlightNumber
    @JvmField val InformationText: Int = R.id.InformationText
    @JvmField val PrimaryButton: Int = R.id.PrimaryButton
}
