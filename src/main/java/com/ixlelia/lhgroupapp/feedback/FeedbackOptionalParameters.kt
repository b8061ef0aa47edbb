/*
 * Carries a string map of optional feedback parameters across Parcel boundaries with a
 * hand-written Parcelable. writeToParcel stores the entry count followed by each key and value,
 * and ParameterCreator reads that same layout back in the same order into a LinkedHashMap, so the
 * entry order survives the round trip.
 */
package com.ixlelia.lhgroupapp.feedback

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.LinkedHashMap

@Keep
data class FeedbackOptionalParameters(val parameters: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count tells the reader how many pairs follow; for example, {a=1, b=2} is written
            // as 2, a, 1, b, 2.
            writeInt(parameters.size)
            for ((first, second) in parameters.entries) {
                writeString(first)
                writeString(second)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackOptionalParameters> = ParameterCreator()
    }

    class ParameterCreator : Parcelable.Creator<FeedbackOptionalParameters> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): FeedbackOptionalParameters = source.run {
            val size = readInt()
            // Entries are read back in the order they were written, without null checks
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                map[readString()] = readString()
            }
            // The unchecked cast lets the nullable-typed map pass as Map<String, String> without
            // building a second map.
            FeedbackOptionalParameters(map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<FeedbackOptionalParameters?> = arrayOfNulls(size)
    }
}
