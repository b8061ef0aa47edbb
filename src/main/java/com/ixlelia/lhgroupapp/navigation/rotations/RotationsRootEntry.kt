/*
 * Names an entry point into the rotations flow, each with a root label. Each constant is parcelled
 * by its name and restored with valueOf.
 */
package com.ixlelia.lhgroupapp.navigation.rotations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class RotationsRootEntry(
    val root: String,
) : Parcelable {
    FLIGHT_DETAILS("flight details"),
    FLIGHT_STATUS_RESULT_DETAILS("flight status result details"),
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RotationsRootEntry> = RotationsRootEntryCreator()
    }

    class RotationsRootEntryCreator : Parcelable.Creator<RotationsRootEntry> {
        override fun createFromParcel(parcel: Parcel): RotationsRootEntry {
            // A null string fails at !!, and an unknown or renamed name makes valueOf throw
            // IllegalArgumentException.
            return RotationsRootEntry.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RotationsRootEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
