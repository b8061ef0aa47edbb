/*
 * Builds the NavDirections the results screen uses to open the detail screen for one flight id.
 * The private constructor leaves the companion's actionToDetail as the only entry point, and it
 * returns the private action class typed only as NavDirections. Two such directions are equal
 * exactly when their flight ids match.
 */
package com.ixlelia.lhgroupapp.flightstatus.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.flightstatus.R

internal class FlightStatusResultsFragmentDirections private constructor() {
    companion object {
        fun actionToDetail(
            flightId: String
        ): NavDirections = ToFlightStatusResultsDetailAction(
                flightId = flightId
        )
    }

    private class ToFlightStatusResultsDetailAction(
        private val flightId: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_FlightStatusResultsFragment_to_FlightStatusResultsDetailFragment

        /**
         * A new Bundle is built on each read, holding the id under the key flight_id.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flight_id", this.flightId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ToFlightStatusResultsDetailAction

            if (flightId != other.flightId) return false

            return true
        }

        override fun hashCode(): Int = flightId.hashCode()

        override fun toString(): String =
            "ActionFlightStatusResultsFragmentToFlightStatusResultsDetailFragment(flightId=$flightId)"
    }
}
