/*
 * Carries a customer journey error code, message and journey id as a Parcelable, and the Parcel
 * constructor reads the three values in the same order that writeToParcel writes them.
 */
package com.wellenix.mjcs.customerJourney

import android.os.Parcel
import android.os.Parcelable

class CustomerJourneyError(
    private val code: Int,
    private val message: String,
    private val journeyId: String = "none"
) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty string, so the "none" default applies
     * only to direct construction.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
        dest.writeString(journeyId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerJourneyError> {

        override fun createFromParcel(parcel: Parcel): CustomerJourneyError = CustomerJourneyError(parcel)

        override fun newArray(size: Int): Array<CustomerJourneyError?> = arrayOfNulls(size)
    }
}
