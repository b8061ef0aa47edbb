/*
 * Carries a string-to-string map across Android parcels as a count followed by alternating key and
 * value strings. writeToParcel writes that layout in the map's iteration order, and the nested
 * creator reads it back into a LinkedHashMap, so entries keep their written order and both sides
 * must change together.
 */
package com.ixlelia.lhgroupapp.ui.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap

@Keep
data class FeedbackOptionalParameters(
    val parameters: Map<String, String>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackOptionalParameters> = FeedbackOptionalParametersCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        parameters.let {
            // The count goes first so createFromParcel knows how many pairs to read; e.g. a
            // two-entry map writes 2, k1, v1, k2, v2.
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    class FeedbackOptionalParametersCreator :
        Parcelable.Creator<FeedbackOptionalParameters> {

        override fun createFromParcel(parcel: Parcel): FeedbackOptionalParameters {
            val size = parcel.readInt()
            val options = LinkedHashMap<String?, String?>(size)

            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readString()
                options[key] = value
            }

            @Suppress("UNCHECKED_CAST")
            return FeedbackOptionalParameters(options as Map<String, String>)
        }

        override fun newArray(size: Int): Array<FeedbackOptionalParameters?> {
            return arrayOfNulls(size)
        }
    }
}
