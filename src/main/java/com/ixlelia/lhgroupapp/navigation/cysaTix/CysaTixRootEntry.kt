/*
 * Names an entry point into the cysaTix flow, each with a source label. Each constant is parcelled
 * by its name alone and restored with valueOf.
 */
package com.ixlelia.lhgroupapp.navigation.cysaTix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class CysaTixRootEntry(
    val source: String
) : Parcelable {
    ROTATIONS_VIA_FLIGHT_DETAILS("flight rotation | rootEntry:flight details"),
    ROTATIONS_VIA_FLIGHT_STATUS("flight rotation | rootEntry:flight status result details"),
    FLIGHT_DETAILS("flight details"),
    FLIGHT_STATUS("flight status")
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CysaTixRootEntry> = CysaTixRootEntryCreator()
    }

    class CysaTixRootEntryCreator : Parcelable.Creator<CysaTixRootEntry> {
        override fun createFromParcel(parcel: Parcel): CysaTixRootEntry {
            // valueOf throws IllegalArgumentException when the name matches no constant, so
            // renaming a constant breaks parcels written under the old name.
            return CysaTixRootEntry.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CysaTixRootEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only name is written, not source or ordinal, so reordering constants or editing labels
        // leaves parcels readable.
        dest.writeString(name)
    }
}
