/*
 * Splits bounds by departure timing using the injected checker. Upcoming bounds (not past) are
 * sorted earliest departure first, and current bounds (past) are sorted latest departure first.
 */
package app.bound.phase

import app.bounds.BoundFilter
import app.trip3.QuabeVel
import flight.phase.TortaVikChecker

internal class BoundTimeFilter(
  private val timeRelation: TortaVikChecker,
) : BoundFilter {
  override fun filterUpcomingBounds(allBounds: List<QuabeVel>): List<QuabeVel> {
    return allBounds
      .filter { timeRelation.isNotPast(it) }
      .sortedWith { lhs, rhs ->
        compareValues(lhs.firstLeg.departure.time, rhs.firstLeg.departure.time)
      }
  }

  /**
   * If given the sorted result of filterUpcomingBounds, the first match is the earliest-departing
   * bound that is in flight or later.
   */
  override fun selectNextBound(upcomingBounds: List<QuabeVel>): QuabeVel {
    // Never returns null; when no bound matches, QuabeVel.EMPTY comes back.
    return upcomingBounds.firstOrNull { timeRelation.isInFlightOrLater(it) && it.isNotEmpty } ?: QuabeVel.EMPTY
  }

  override fun filterCurrentBounds(allBounds: List<QuabeVel>): List<QuabeVel> {
    // Comparing rhs before lhs reverses the order, so departures at 10:00 and 12:00 come out with
    // 12:00 first.
    return allBounds
      .filter { timeRelation.isPast(it) }
      .sortedWith { lhs, rhs ->
        compareValues(rhs.firstLeg.departure.time, lhs.firstLeg.departure.time)
      }
  }
}
