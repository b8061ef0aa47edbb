/*
 * Holds a parcelable snapshot of a passenger selection: counts per age group, a passenger-info
 * enum, a cabin class and a Great Britain departure flag. The companion object stores and reads
 * the snapshot in a Bundle under one fixed key. It does this so the state can pass through
 * instance-state saving.
 */
package com.ixlelia.lhgroupapp.booking.search.passenger

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidext.getParcelableCompat
import app.passenger2.PassengerInfo
import booking.search.CabinClass

data class PassengersState(
    val adultsCount: Int,
    val youngAdultsCount: Int,
    val childrenCount: Int,
    val infantsCount: Int,
    val passengerInfo: PassengerInfo,
    val passengerClass: CabinClass,
    val hasDepartureFromGreatBritain: Boolean
) : Parcelable {

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly: four ints, two
     * strings, then one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adultsCount)
        dest.writeInt(youngAdultsCount)
        dest.writeInt(childrenCount)
        dest.writeInt(infantsCount)
        // Both enums are stored by constant name and read back with valueOf. Renaming a constant
        // makes restoring an older parcel throw.
        dest.writeString(passengerInfo.name)
        dest.writeString(passengerClass.name)
        // The boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (hasDepartureFromGreatBritain) 1 else 0)
    }

    companion object {
        /**
         * This single key is shared by toBundle and fromBundle.
         */
        private const val PASSENGERS_STATE = "PASSENGERS_STATE"

        @JvmField
        val CREATOR: Parcelable.Creator<PassengersState> =
            object : Parcelable.Creator<PassengersState> {
                override fun createFromParcel(parcel: Parcel): PassengersState {
                    return PassengersState(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        PassengerInfo.valueOf(parcel.readString()!!),
                        CabinClass.valueOf(parcel.readString()!!),
                        (parcel.readInt() != 0)
                    )
                }

                override fun newArray(size: Int): Array<PassengersState?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * This returns null when the bundle is null or holds nothing under the key.
         */
        fun fromBundle(bundle: Bundle?): PassengersState? {
            var passengersState: PassengersState? = null
            if (bundle != null) {
                passengersState =
                    bundle.getParcelableCompat(
                        PASSENGERS_STATE,
                        PassengersState::class.java
                    )
            }
            return passengersState
        }

        /**
         * A null state is stored as null under the key, and fromBundle later returns null for it.
         */
        fun toBundle(bundle: Bundle, passengersState: PassengersState?) {
            bundle.putParcelable(
                PASSENGERS_STATE,
                passengersState
            )
        }
    }
}
