/*
 * Holds a booking number and passenger name as mutable strings that can be passed between Android
 * components as a Parcelable. The parcel is written and read field by field in the same order.
 * toString hides all three values unless PiiRedaction allows personal data.
 */
package com.ixlelia.lhgroupapp.core.auth.pnr

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import privacy.PiiRedaction
import app.pnr2.RecentPnrData

@Keep
data class PNRCredentials(
    var number: String = "",
    var firstName: String = "",
    var lastName: String = ""
) : Parcelable {
    /**
     * Copies only the names; number stays empty.
     */
    constructor(recentPnrData: RecentPnrData) : this(
        number = "",
        firstName = recentPnrData.firstName,
        lastName = recentPnrData.lastName
    )

    override fun describeContents() = 0

    /**
     * The order number, firstName, lastName must match the read order in CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    override fun toString(): String {
        return if (PiiRedaction.allowsPii()) {
            "PNRCredentials(number=$number, firstName=$firstName, lastName=$lastName)"
        } else {
            "PNRCredentials(number=█████, firstName=█████, lastName=█████)"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PNRCredentials> = object: Parcelable.Creator<PNRCredentials> {
            // All fields are non-null Strings, so a parcel written by writeToParcel yields a value
            // for every readString.
            override fun createFromParcel(parcel: Parcel) = PNRCredentials(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PNRCredentials?> = arrayOfNulls(size)
        }
    }
}
