/*
 * Describes one step of a journey as read from JSON and moved through Parcels. The raw
 * HighLevelResult string is stored as given, and its setter also updates parsedResult, a
 * HighLevelResult value, whenever the string parses. parsedResult is left out of equals, hashCode,
 * toString and the Parcel. It is rebuilt from the string when the Parcel constructor assigns it.
 */
package com.renvovo.idscan.bento.enterprice.response.data

import result.HighLevelResult

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnterpriseJourneyStep(
    documentType: String? = null,
    failureReason: String? = null,
    tripleScanAttempts: Int = -12,
    highLevelResult: String? = null
) : Parcelable {
    @Expose
    @SerializedName("Type")
    private var documentType: String? = documentType

    @Expose
    @SerializedName("FailureReason")
    private var failureReason: String? = failureReason

    @Expose
    @SerializedName("TripleScanAttempts")
    private var tripleScanAttempts: Int = tripleScanAttempts

    /**
     * A null value is stored as null and leaves parsedResult untouched. The initializer stores the
     * constructor argument directly in the backing field, so only later assignments, such as the
     * one in the Parcel constructor, run this setter.
     */
    @Expose
    @SerializedName("HighLevelResult")
    private var highLevelResult: String? = highLevelResult
        set(value) {
            // An unknown value keeps the previously parsed result
            field = value?.also {
                HighLevelResult.parse(it)?.run { parsedResult = this }
            }
        }

    /**
     * Declared after highLevelResult, but still initialized before any secondary constructor body
     * runs. As a result, the setter call in the Parcel constructor overwrites UNDEFINED rather
     * than being overwritten by it.
     */
    private var parsedResult: HighLevelResult = HighLevelResult.UNDEFINED

    /**
     * Reads the sequence writeToParcel writes: two strings, an int, then a string. The order must
     * change on both sides together.
     */
    private constructor(parcel: Parcel) : this() {
        documentType = parcel.readString()
        failureReason = parcel.readString()
        tripleScanAttempts = parcel.readInt()
        highLevelResult = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterpriseJourneyStep) return false

        if (documentType != other.documentType) return false
        if (failureReason != other.failureReason) return false
        if (tripleScanAttempts != other.tripleScanAttempts) return false
        if (highLevelResult != other.highLevelResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (documentType?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + tripleScanAttempts.hashCode()
        result = 31 * result + (highLevelResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnterpriseJourneyStep(documentType=$documentType, failureReason=$failureReason, tripleScanAttempts=$tripleScanAttempts, highLevelResult=$highLevelResult)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentType)
        dest.writeString(failureReason)
        dest.writeInt(tripleScanAttempts)
        dest.writeString(highLevelResult)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseJourneyStep> = object : Parcelable.Creator<EnterpriseJourneyStep> {
            override fun createFromParcel(parcel: Parcel): EnterpriseJourneyStep {
                return EnterpriseJourneyStep(parcel)
            }

            override fun newArray(size: Int): Array<EnterpriseJourneyStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
