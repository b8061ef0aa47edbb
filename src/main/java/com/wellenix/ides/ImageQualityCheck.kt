/*
 * Carries the result of one image quality check and moves it through an Android Parcel; the class
 * is also Serializable. The Parcel constructor must read the five fields in the same order that
 * writeToParcel writes them: id, description, state ordinal, stateDescription, region. CREATOR
 * exposes ParcelCreator so the platform can rebuild instances.
 */
package com.wellenix.ides

import android.os.Parcel
import android.os.Parcelable
import com.wellenix.ides.data.Region
import java.io.Serializable

/** Image quality check data. */
@Suppress("unused")
class ImageQualityCheck() : Parcelable, Serializable {

    /** String identifier of the quality check. */
    var id: String? = null

    /** Quality check description. */
    var description: String? = null

    /** Enum value for image quality check state.*/
    var state: ImageQualityCheckState? = null

    /** Quality check state description. */
    var stateDescription: String? = null

    /** Image quality check region. */
    var region: Region? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        description = parcel.readString()
        // A null state was written as -1. Any other value indexes values(), so reordering
        // ImageQualityCheckState constants changes which state an ordinal decodes to, e.g. 2
        // becomes a different constant.
        val stateOrdinal = parcel.readInt()
        state = if (stateOrdinal == -1) {
            null
        } else {
            ImageQualityCheckState.values()[stateOrdinal]
        }
        stateDescription = parcel.readString()
        region = parcel.readParcelable(Region::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(state?.ordinal ?: -1)
        parcel.writeString(stateDescription)
        parcel.writeParcelable(region, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator
    }

    object ParcelCreator : Parcelable.Creator<ImageQualityCheck> {
        override fun createFromParcel(parcel: Parcel): ImageQualityCheck {
            return ImageQualityCheck(parcel)
        }

        override fun newArray(size: Int): Array<ImageQualityCheck?> {
            return arrayOfNulls(size)
        }
    }
}
