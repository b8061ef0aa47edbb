/*
 * Pairs an integer code with a message and parcels them as an int followed by a string.
 */
package com.wellenix.idfb.liveness.models

import android.os.Parcel
import android.os.Parcelable

data class Error(
    val code: Int,
    val message: String
) :
    Parcelable {
    class ErrorCreator : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            // Reads in write order. The !! throws if the parcel holds a null string where the
            // message should be.
            return Error(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ErrorCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents() = 0
}
