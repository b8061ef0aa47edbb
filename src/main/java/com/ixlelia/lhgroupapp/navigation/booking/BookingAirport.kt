/*
 * Parcelable description of one airport or location chosen for booking, kept by @Keep so the
 * shrinker leaves it intact.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Parcelable
import androidx.annotation.Keep
import airport2.LocationType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BookingAirport(
    val iataCode: String,
    val countryCode: String,
    val displayValue: String,
    val type: LocationType
) : Parcelable
