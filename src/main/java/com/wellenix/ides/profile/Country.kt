/*
 * Holds a country's code, name and document list, filled by Gson through the serialized field
 * names. Parcelling writes only a marker int, so a Country rebuilt from a Parcel has empty
 * defaults.
 */
package com.wellenix.ides.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Country() : Parcelable {

    @SerializedName(value = "Code")
    private var code: String = ""

    @SerializedName(value = "Name")
    private var name: String = ""

    @SerializedName(value = "Documents")
    private var documents: List<String> = listOf()


    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the field values are not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1);
    }

    class CountryCreator : Parcelable.Creator<Country> {

        override fun createFromParcel(parcel: Parcel) : Country {
            // Consumes the marker int so that whatever follows in the same parcel is still read
            // from the right position.
            parcel.readInt()

            return Country();
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountryCreator();
    }
}
