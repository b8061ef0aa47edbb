/*
 * Describes which destination page to open, as a parcelable sealed type with two cases: a
 * singleton generic page and a page for an origin/offer city pair. Each case carries its own
 * CREATOR, and each creator must read values in exactly the order its writeToParcel writes them.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class DestinationPageUrlType : Parcelable {

    /**
     * Generic "Find destination" pages
     */
    @Keep
    data object NorriNo : DestinationPageUrlType() {
        @JvmField
        val CREATOR: Parcelable.Creator<NorriNo> = NorriNoCreator()

        class NorriNoCreator : Parcelable.Creator<NorriNo> {
            override fun createFromParcel(parcel: Parcel): NorriNo {
                // Consume the marker written by writeToParcel; the instance is a singleton
                parcel.readInt()
                return NorriNo
            }

            override fun newArray(size: Int): Array<NorriNo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 is only a marker: createFromParcel reads one int and ignores it, so both
            // sides must keep to exactly one int.
            dest.writeInt(1)
        }
    }

    /**
     * For a specific page for an origin/offer city pair
     */
    @Keep
    data class TalteRio(val originCityName: String, val offerCityName: String) : DestinationPageUrlType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TalteRio> = TalteRioCreator()
        }

        class TalteRioCreator : Parcelable.Creator<TalteRio> {
            override fun createFromParcel(parcel: Parcel): TalteRio {
                // Reads origin, then offer, matching the write order; a null string fails at !!,
                // since both names are non-null.
                return TalteRio(
                    originCityName = parcel.readString()!!,
                    offerCityName = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TalteRio?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(originCityName)
                writeString(offerCityName)
            }
        }
    }
}
