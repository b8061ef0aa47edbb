/*
 * Parcelable one-way leg of a booking, with checks callers can run on its codes before using the
 * route.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDate

@Keep
@Parcelize
data class BookingOneWayRoute(
    val origin: BookingAirport,
    val destination: BookingAirport,
    val departureDate: LocalDate,
) : Parcelable {

    /**
     * Checks length only: "FRA" passes, while "" or "FRAN" is flagged, and the letters themselves
     * are not checked.
     */
    fun haveIncorrectOriginCode(): Boolean =
        origin.iataCode.length != AIRPORT_IATA_CODE_LENGTH

    fun haveIncorrectDestinationCode(): Boolean =
        destination.iataCode.length != AIRPORT_IATA_CODE_LENGTH

    /**
     * The comparison is case-sensitive, so "fra" and "FRA" count as different codes.
     */
    fun haveTheSameOriginAndDestinationCodes(): Boolean =
        origin.iataCode == destination.iataCode

    companion object {
        private const val AIRPORT_IATA_CODE_LENGTH = 3
    }
}
