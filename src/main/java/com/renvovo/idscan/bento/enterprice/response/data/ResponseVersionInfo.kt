/*
 * Carries a server's build, API version, edition and expiry details, read from JSON through Gson's
 * field-name annotations, and passes them between Android components as a Parcelable. The
 * secondary constructor reads the five strings back in the order writeToParcel writes them, and
 * CREATOR calls that constructor.
 */
package com.renvovo.idscan.bento.enterprice.response.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseVersionInfo(
    @SerializedName("BuildVersion")
    @Expose
    val buildVersion: String?,

    @SerializedName("ApiVersion")
    @Expose
    val apiVersion: String?,

    @SerializedName("Edition")
    @Expose
    val edition: String?,

    @SerializedName("ExpiryDate")
    @Expose
    val expiryDate: String?,

    @SerializedName("DaysToExpire")
    @Expose
    val daysToExpire: String?
): Parcelable {

    /**
     * Reads must follow the write order in writeToParcel exactly, since parcel values carry no
     * names; swapping two reads would silently swap two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildVersion)
        parcel.writeString(apiVersion)
        parcel.writeString(edition)
        parcel.writeString(expiryDate)
        parcel.writeString(daysToExpire)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseVersionInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseVersionInfo =
            ResponseVersionInfo(parcel)

        /**
         * Gives an array of nulls sized for the platform to fill when it unparcels a list.
         */
        override fun newArray(size: Int): Array<ResponseVersionInfo?> = arrayOfNulls(size)
    }
}
