/*
 * Contract for a suspending builder turning a QuabeVel, booking and passenger into a nullable
 * summary.
 */
package com.ixlelia.lhgroupapp

import app.trip3.FlightBooking
import app.trip3.Passenger
import app.trip3.QuabeVel

interface BoundSummaryProvider {

    suspend fun buildBoundSummary(
        bound: QuabeVel,
        booking: FlightBooking,
        passenger: Passenger
    ): String?

}
