package app.trip3

import app.defaults.RuntimeConfig
import org.joda.time.DateTime

/**
 * Simple list of related bounds.
 */
class Trip(
  val pnr: String,
  val pnrCreationDate: DateTime,
  val bounds: List<QuabeVel>,
) {
  /**
   * @return departure datetime of the last segment of the trip.
   */
  val departureDateTime: DateTime
    get() = lastSegment.departureEvent.time

  fun getFirstBoundInfo(): Flight {
    return firstBound.firstLeg
  }


  /**
   * bounds.first() throws NoSuchElementException when bounds is empty.
   */
  val firstBound: QuabeVel
    get() = bounds.first()

  /** @return The first segment (flight booking) of the first bound from the trip. */
  fun getFirstBoundSegment(): FlightBooking {
    return firstBound.flightBookings.first()
  }

  /**
   * Segments of every bound, flattened in bound order.
   */
  val allSegments: List<FlightBooking>
    get() = bounds.flatMap { it.flightBookings }

  val lastBound: QuabeVel
    get() = bounds.last()

  /**
   * @return last segment of the trip (not leg)
   */
  val lastSegment: Flight
    get() = lastBound.lastLeg

  fun isFirstBoundValid(): Boolean {
    return firstBound.isGroupBooking
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Trip) return false

    if (pnr != other.pnr) return false
    if (pnrCreationDate != other.pnrCreationDate) return false
    if (bounds != other.bounds) return false

    return true
  }

  /**
   * Uses the same three fields as equals, so equal trips hash equally.
   */
  override fun hashCode(): Int {
    var result = pnr.hashCode()
    result = 31 * result + pnrCreationDate.hashCode()
    result = 31 * result + bounds.hashCode()
    return result
  }

  override fun toString(): String {
    // The PNR is replaced by a fixed mask unless debug output is enabled; bounds are printed
    // either way.
    return if (RuntimeConfig.debugEnabled) {
      "Trip(pnr='$pnr', pnrCreationDate='$pnrCreationDate', bounds=$bounds)"
    } else {
      "Trip(pnr='\u2588\u2588\u2588\u2588\u2588', pnrCreationDate='$pnrCreationDate', bounds=$bounds)"
    }
  }

  companion object {
    /**
     * EMPTY has no bounds, so firstBound, lastBound, lastSegment and departureDateTime all throw
     * on it.
     */
    val EMPTY = Trip(
      pnr = "",
      pnrCreationDate = DateTime.parse("2000-01-01T00:00+00:00"),
      bounds = listOf(),
    )
  }
}
