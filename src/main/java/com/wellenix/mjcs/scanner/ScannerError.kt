/*
 * A parcelable error made of a numeric code and a message, written and read back in the order code
 * then message.
 */
package com.wellenix.mjcs.scanner

import android.os.Parcel
import android.os.Parcelable

class ScannerError(

    /**
     * Error code.
     */
    val code: Int,

    /**
     * Human readable error message.
     */
    val message: String,

) : Parcelable {

    /**
     * A null message read from the parcel becomes an empty string, so message is never null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(code)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannerError> = object : Parcelable.Creator<ScannerError> {
            override fun createFromParcel(source: Parcel): ScannerError = ScannerError(source)
            override fun newArray(size: Int): Array<ScannerError?> = arrayOfNulls(size)
        }
    }

}
