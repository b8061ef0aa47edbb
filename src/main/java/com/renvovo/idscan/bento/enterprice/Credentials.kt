/*
 * Holds login credentials plus an optional token and makes them Parcelable. writeToParcel and
 * CredentialsCreator handle the five strings in one fixed order, so adding a field means changing
 * both.
 */
package com.renvovo.idscan.bento.enterprice

import android.os.Parcel
import android.os.Parcelable

class Credentials(val username: String = "", val password: String = "", val area: String = "scanning", val grantType: String = "password", token: String? = null) : Parcelable {

    var token: String? = token
        private set

    /**
     * Sets the token on this same instance and returns it so callers can chain; no copy is made.
     */
    fun withToken(token: String): Credentials {
        this.token = token
        return this
    }

    /**
     * Lists every field except the token, one per line.
     */
    override fun toString(): String {
        return "username: $username\n" +
                "password: $password\n" +
                "area: $area\n" +
                "grant_type: $grantType\n"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
        dest.writeString(area)
        dest.writeString(grantType)
        dest.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Credentials> = CredentialsCreator()
    }

    class CredentialsCreator : Parcelable.Creator<Credentials> {
        override fun createFromParcel(parcel: Parcel): Credentials {
            // The four non-null fields were written from non-null properties, so each !! holds for
            // parcels made by writeToParcel; only token may read back as null.
            return Credentials(
                    username = parcel.readString()!!,
                    password = parcel.readString()!!,
                    area = parcel.readString()!!,
                    grantType = parcel.readString()!!,
                    token = parcel.readString())
        }

        override fun newArray(i: Int): Array<Credentials?> {
            return arrayOfNulls(i)
        }
    }
}
