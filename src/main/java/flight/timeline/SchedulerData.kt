/*
 * Holds one leg of a bound together with the time window scheduled for it.
 */
package flight.timeline

import app.trip3.FlightBooking
import org.joda.time.DateTime

data class SchedulerData(
  val boundId: String,
  val leg: FlightBooking,
  /**
   * 0-based index inside [QuabeVel]
   */
  val legIndex: Int,
  val start: DateTime,
  val end: DateTime,
)
