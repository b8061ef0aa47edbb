/*
 * Holds a hostname and a sha string as a value type that can travel in an Android Parcel. Equality
 * and hashing use both fields, and the creator rebuilds an instance by reading the two strings
 * back in the order they were written.
 */
package com.renvovo.idscan.bento.enterprice.data

import android.os.Parcel
import android.os.Parcelable

class Certificate(val hostname: String, val sha: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Certificate) return false

        if (hostname != other.hostname) return false
        if (sha != other.sha) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hostname.hashCode()
        result = 31 * result + sha.hashCode()
        return result
    }

    override fun toString(): String {
        return "Certificate(hostname=$hostname, sha=$sha)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes hostname before sha, and CertificateCreator reads them in the same order, so changing
     * the order on one side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hostname)
        parcel.writeString(sha)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Certificate> = CertificateCreator()
    }

    class CertificateCreator : Parcelable.Creator<Certificate> {
        /**
         * The !! cannot fail on data from writeToParcel, because both properties are non-null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): Certificate =
            Certificate(
                hostname = parcel.readString()!!,
                sha = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<Certificate?> =
            arrayOfNulls(size)
    }

}
