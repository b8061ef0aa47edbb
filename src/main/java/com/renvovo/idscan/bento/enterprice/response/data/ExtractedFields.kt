/*
 * Holds one extracted name and value pair from a processed document. It compares by both strings
 * and is parcelable, so a list of them can travel inside ProcessedDocuments.
 */
package com.renvovo.idscan.bento.enterprice.response.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtractedFields() : Parcelable {

    @Expose
    @SerializedName("Name")
    private var name: String? = null

    @Expose
    @SerializedName("Value")
    private var value: String? = null

    constructor(name: String?, value: String?) : this() {
        this.name = name
        this.value = value
    }

    /**
     * Reads name then value, matching writeToParcel; the CREATOR calls this constructor for each
     * list element.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field compares equal to a null field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtractedFields) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Starts from 0 and folds in each field with 31, treating null as 0. For name null and value
     * "x", the result is 31*0+0 = 0, then 31*0+120 = 120.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtractedFields(name=$name, value=$value)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtractedFields> = object : Parcelable.Creator<ExtractedFields> {
            override fun createFromParcel(parcel: Parcel): ExtractedFields {
                return ExtractedFields(parcel)
            }

            override fun newArray(size: Int): Array<ExtractedFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
