package flight.timeline

import app.trip3.QuabeVel

class LegWindowFactory {

  /**
   * Builds [SchedulerData] for each leg of the bound.
   *
   * A leg's window starts 120 minutes before its scheduled departure, but not earlier than
   * 10 minutes before the previous leg arrives. It ends at the leg's arrival, or 10 minutes
   * before it when another leg follows.
   */
  fun buildLegWindows(bound: QuabeVel): List<SchedulerData> {
    // The later of the two starts wins, e.g. departure 10:30 gives 08:30, previous arrival 09:00
    // gives 08:50, so 08:50.
    return bound.flightBookings.mapIndexed { i, leg ->
      val previousLeg = bound.flightBookings.getOrNull(i - 1)
      val nextLeg = bound.flightBookings.getOrNull(i + 1)
      SchedulerData(
        boundId = bound.groupCode,
        leg = leg,
        legIndex = i,
        start = previousLeg?.let {
          val adjustedStart =
            it.flight.arrival.time.minusMinutes(10)
          val potentialStart =
            leg.flight.departure.scheduledTime.minusMinutes(120)
          if (potentialStart.isBefore(adjustedStart)) adjustedStart else potentialStart
        } ?: leg.flight.departure.scheduledTime.minusMinutes(120),
        end = nextLeg?.let {
          // Only a following leg trims 10 minutes; the last leg ends at arrival.
          leg.flight.arrival.time.minusMinutes(10)
        } ?: leg.flight.arrival.time
      )
    }
  }

  companion object
}
