package com.wellenix.mjcs.customerJourney

import android.os.Parcel
import android.os.Parcelable

/**
 * Every check is on by default, and errors show for 1500 ms unless overridden.
 */
data class QualityCheckConfig(
    val enableBlur: Boolean = true,
    val enableGlare: Boolean = true,
    val enableDistance: Boolean = true,
    val enableAlert: Boolean = true,
    val enableBoundary: Boolean = true,
    val errorDisplayPeriodMilliseconds: Long = ERROR_DISPLAY_PERIOD_MILLISECONDS
) : Parcelable {

    /** Quality problems are reported to the user at all (the alert is shown). */
    val isEnabled: Boolean get() = enableAlert

    /** The document must lie fully inside the frame (its boundary is checked). */
    val isFullDocumentInViewCheckEnabled: Boolean get() = enableBoundary

    val isBlurCheckEnabled: Boolean get() = enableBlur

    val isGlareCheckEnabled: Boolean get() = enableGlare

    /** Too low a resolution means the document is too far away: the distance check. */
    val isLowResolutionCheckEnabled: Boolean get() = enableDistance

    override fun describeContents(): Int = 0

    /**
     * Booleans go as 1/0 ints and read back true for any non-zero value. Field order must match
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enableBlur) 1 else 0)
        out.writeInt(if (enableGlare) 1 else 0)
        out.writeInt(if (enableDistance) 1 else 0)
        out.writeInt(if (enableAlert) 1 else 0)
        out.writeInt(if (enableBoundary) 1 else 0)
        out.writeLong(errorDisplayPeriodMilliseconds)
    }

    companion object CREATOR : Parcelable.Creator<QualityCheckConfig> {

        /**
         * Default value of errorDisplayPeriodMilliseconds.
         */
        const val ERROR_DISPLAY_PERIOD_MILLISECONDS = 1500L

        override fun createFromParcel(parcel: Parcel): QualityCheckConfig = QualityCheckConfig(
            enableBlur = (parcel.readInt() != 0),
            enableGlare = (parcel.readInt() != 0),
            enableDistance = (parcel.readInt() != 0),
            enableAlert = (parcel.readInt() != 0),
            enableBoundary = (parcel.readInt() != 0),
            errorDisplayPeriodMilliseconds = parcel.readLong()
        )

        override fun newArray(size: Int): Array<QualityCheckConfig?> = arrayOfNulls(size)
    }
}
