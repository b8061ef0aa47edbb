/*
 * Carries a URL to open, whether to open it internally, and an optional POST body, as a Parcelable
 * whose creator reads the fields in the same order writeToParcel writes them.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WebDradeMex(
    val url: String,
    val openInternal: Boolean,
    val postBody: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebDradeMex> = WebDradeMexCreator()
    }

    class WebDradeMexCreator : Parcelable.Creator<WebDradeMex> {
        override fun createFromParcel(parcel: Parcel): WebDradeMex {
            // Only url is asserted non-null; postBody is read without !!, so a null body survives
            // the round trip.
            return WebDradeMex(
                url = parcel.readString()!!,
                openInternal = parcel.readInt() != 0,
                postBody = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WebDradeMex?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            // Encoded as 1 or 0, and the creator treats any non-zero int as true.
            writeInt(if (openInternal) 1 else 0)
            writeString(postBody)
        }
    }
}
