/*
 * Describes a quadrilateral by four corner Points, equal only when all four corners match. It
 * travels in a Parcel as four nested Points in a fixed order. It can also be converted to Android
 * rectangle and region types for drawing or hit testing.
 */
package com.wellenix.ides.data

import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
class Region @Keep constructor(
    @get:Keep @Keep var topLeft: Point,
    @get:Keep @Keep var topRight: Point,
    @get:Keep @Keep var bottomRight: Point,
    @get:Keep @Keep var bottomLeft: Point
): Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region) return false
        return !(this.topLeft != other.topLeft ||
                this.topRight != other.topRight ||
                this.bottomRight != other.bottomRight ||
                this.bottomLeft != other.bottomLeft)
    }

    /**
     * Only topLeft and bottomRight are used, so the other two corners have no effect; for example,
     * topLeft (10,20) and bottomRight (110,70) give Rect(10,20,110,70), 100 wide and 50 tall.
     */
    fun getRect(): Rect {
        return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
    }

    fun getRectF(): RectF {
        return RectF(getRect())
    }

    fun getRegion(): android.graphics.Region {
        return android.graphics.Region(getRect())
    }

    override fun hashCode(): Int {
        return Objects.hash(this.topLeft, this.topRight, this.bottomRight, this.bottomLeft)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order topLeft, topRight, bottomRight, bottomLeft must match the constructor argument
        // order used by RegionCreator, because the parcel is read positionally.
        dest.writeParcelable(topLeft, flags)
        dest.writeParcelable(topRight, flags)
        dest.writeParcelable(bottomRight, flags)
        dest.writeParcelable(bottomLeft, flags)
    }

    class RegionCreator: Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            // Region's class loader resolves the nested Point class, and !! throws if the parcel
            // yields a null corner.
            return Region(
                parcel.readParcelable(Region::class.java.classLoader)!!,
                parcel.readParcelable(Region::class.java.classLoader)!!,
                parcel.readParcelable(Region::class.java.classLoader)!!,
                parcel.readParcelable(Region::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = RegionCreator()
    }
}
