/*
 * Holds a last name, an order id and a URL as a Parcelable. A shared instance with all three
 * values empty stands for no entry.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SeldeZaEntryData(
    val lastName: String,
    val orderId: String,
    val url: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This uses data-class equality, so any instance whose three fields all equal EMPTY's counts
     * as empty, not just the shared object.
     */
    fun isEmpty(): Boolean = this == EMPTY

    /**
     * The write order must match the read order in createFromParcel, since parcel values are read
     * back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lastName)
        dest.writeString(orderId)
        dest.writeString(url)
    }

    companion object {
        private val EMPTY = SeldeZaEntryData("", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<SeldeZaEntryData> = object : Parcelable.Creator<SeldeZaEntryData> {
            // The non-null assertions throw if the parcel holds null where a string is expected.
            // writeToParcel writes non-null strings for all three fields.
            override fun createFromParcel(parcel: Parcel) = SeldeZaEntryData(
                lastName = parcel.readString()!!,
                orderId = parcel.readString()!!,
                url = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<SeldeZaEntryData?> = arrayOfNulls(size)
        }

        fun getEmpty() = EMPTY
    }
}
