/*
 * Carries one airport choice through bundles and parcels. The parcel holds three strings in a
 * fixed order: IATA code, country code and the enum name of the type. createFromParcel reads them
 * back in the same order, so both methods must change together.
 */
package com.ixlelia.lhgroupapp.mds.chooser

import airport.AirportType
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Data model for airport chooser selection.
 */
@Keep
data class SelectedAirport(
    val iataCode: String,
    val countryCode: String,
    val type: AirportType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(iataCode)
        writeString(countryCode)
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<SelectedAirport> {
        override fun createFromParcel(parcel: Parcel): SelectedAirport {
            return SelectedAirport(
                parcel.readString()!!,
                parcel.readString()!!,
                AirportType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SelectedAirport?> {
            return arrayOfNulls(size)
        }
    }
}
