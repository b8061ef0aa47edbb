/*
 * Holds the tunable settings of a liveness run, all with defaults: action timing and counts, frame
 * rate and pass frames, jump values and three angle values. The settings are parceled as thirteen
 * primitives in declaration order, and ConfigurationCreator passes them to the constructor by
 * position. Adding or reordering a property therefore needs matching changes in both writeToParcel
 * and createFromParcel.
 */
package com.wellenix.idfb.liveness.models

import android.os.Parcel
import android.os.Parcelable

data class Configuration(
    var actionTimeout: Int = 8,
    var numberOfActions: Int = 3,
    var numberOfFaceImages: Int = 1,
    var numberOfMaxFailures: Int = 1,

    val frameRate: Int = 10,
    var passFrames: Int = 3,

    var jumpsAllowed: Int = -1,
    val jumpsMaxXDiff: Float = 14.0f,
    val jumpsMaxYDiff: Float = 12.0f,

    val actionMinTime: Int = 2,

    private val sideAngle: Float = 12.0f,
    private val upAngle: Float = 10.0f,
    private val downAngle: Float = 10.0f

) : Parcelable {
    class ConfigurationCreator : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration {
            // Read types must match write types position by position. Positions one to seven and
            // ten are ints, and eight, nine and the last three are floats. A mismatch silently
            // yields wrong values rather than an error.
            return Configuration(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Configuration?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ConfigurationCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.actionTimeout)
        parcel.writeInt(this.numberOfActions)
        parcel.writeInt(this.numberOfFaceImages)
        parcel.writeInt(this.numberOfMaxFailures)
        parcel.writeInt(this.frameRate)
        parcel.writeInt(this.passFrames)
        parcel.writeInt(this.jumpsAllowed)
        parcel.writeFloat(this.jumpsMaxXDiff)
        parcel.writeFloat(this.jumpsMaxYDiff)
        parcel.writeInt(this.actionMinTime)
        // The private angle properties are written too, so a parcel round trip keeps non-default
        // values.
        parcel.writeFloat(this.sideAngle)
        parcel.writeFloat(this.upAngle)
        parcel.writeFloat(this.downAngle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
