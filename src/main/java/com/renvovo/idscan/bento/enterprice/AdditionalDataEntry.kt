/*
 * Holds one name–value pair, mapped by Gson to the JSON keys "Name" and "Value", and made
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and the private Parcel
 * constructor must keep the same field order.
 */
package com.renvovo.idscan.bento.enterprice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdditionalDataEntry(
    @Expose
    @SerializedName("Name")
    private var name: String? = null,
    @Expose
    @SerializedName("Value")
    private var value: String? = null
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel wrote them; either one may come back null.
     */
    private constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDataEntry> = object : Parcelable.Creator<AdditionalDataEntry> {
            override fun createFromParcel(source: Parcel): AdditionalDataEntry {
                return AdditionalDataEntry(source)
            }

            override fun newArray(size: Int): Array<AdditionalDataEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
