/*
 * An integer x/y coordinate, compared and hashed by value, that can be passed in a Parcel or
 * through Java serialization.
 */
package com.wellenix.ides.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
class Point @Keep constructor (
    @get:Keep @Keep var x: Int,
    @get:Keep @Keep var y: Int
): Parcelable, Serializable {

    /**
     * Reads x then y, the same order writeToParcel writes them, so a point survives a parcel round
     * trip.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Point) return false
        return !(x != other.x || y != other.y)
    }

    override fun hashCode(): Int {
        return Objects.hash(this.x, this.y)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
    }

    class PointCreator : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            return Point(parcel)
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }

    companion object  {
        @JvmField
        val CREATOR = PointCreator()
    }
}
