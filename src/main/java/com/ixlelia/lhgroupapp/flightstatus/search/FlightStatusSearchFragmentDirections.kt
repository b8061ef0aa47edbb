/*
 * Supplies the NavDirections for the search screen's three moves: to itself, to the results list,
 * and to the detail screen with a flight id. Only the detail move carries arguments; the other two
 * use ActionOnlyNavDirections, whose arguments stay empty. The detail action mirrors the one from
 * the results screen but uses its own action id.
 */
package com.ixlelia.lhgroupapp.flightstatus.search

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.flightstatus.R

internal class FlightStatusSearchFragmentDirections private constructor() {
    companion object {
        fun actionToDetail(
            flightId: String
        ): NavDirections = ToFlightStatusResultsDetailAction(
                flightId = flightId
        )

        /**
         * Navigates the search screen to itself and passes no arguments.
         */
        fun actionWithDefaultId(): NavDirections = ActionOnlyNavDirections(
                actionId = R.id.action_FlightStatusSearchFragment_self
        )

        /** To the list of found flights (the search screen's names for its two actions). */
        fun toResults(): NavDirections = ActionOnlyNavDirections(
                actionId = R.id.action_FlightStatusSearchFragment_to_FlightStatusResultsFragment
        )

        /**
         * Gives the same result as actionToDetail: for one id, both calls give directions that
         * compare equal.
         */
        fun toFlightStatus(flightId: String): NavDirections = actionToDetail(flightId)
    }

    private class ToFlightStatusResultsDetailAction(
        private val flightId: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_FlightStatusSearchFragment_to_FlightStatusResultsDetailFragment

        /**
         * Uses the same flight_id key as the results screen's action, so both routes hand over the
         * id under one name.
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
            "ActionFlightStatusSearchFragmentToFlightStatusResultsDetailFragment(flightId=$flightId)"
    }
}
