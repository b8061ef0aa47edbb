/*
 * Immutable, parcelable settings for a document scanner: crop type, quality checks, manual-capture
 * delays and toggles, and whether screenshots are allowed. Builder holds the same defaults, and
 * build() passes each value through by name. writeToParcel and CREATOR must read and write the
 * fields in exactly the same order.
 */
package com.wellenix.mjcs.scanner

import android.os.Parcel
import android.os.Parcelable
import com.wellenix.mjcs.customerJourney.QualityCheckConfig
import identity.scanner.CropType

/**
 * By default both manual-capture delays use the 15000 ms constant, manual capture is enabled, its
 * toggle is enabled and screenshots are off.
 */
class DocumentScannerConfig @JvmOverloads constructor(
    val cropConfig: CropType = CropType.CROP_TYPE_NONE,
    val qualityCheckConfig: QualityCheckConfig = QualityCheckConfig(),
    val manualCaptureAppearTime: Long = TIME_TO_DELAY_MANUAL_CAPTURE_IN_MILLIS,
    val manualCaptureToggleAppearTime: Long = TIME_TO_DELAY_MANUAL_CAPTURE_IN_MILLIS,
    val manualCaptureDisabled: Boolean = false,
    val manualCaptureToggleEnabled: Boolean = true,
    val enableScreenshots: Boolean = false,
) : Parcelable {

    /**
     * Values come only from the constructor arguments, and build() copies each one into a new
     * config.
     */
    data class Builder(
        private var cropConfig: CropType = CropType.CROP_TYPE_NONE,
        private var qualityCheckConfig: QualityCheckConfig = QualityCheckConfig(),
        private var manualCaptureAppearTime: Long = TIME_TO_DELAY_MANUAL_CAPTURE_IN_MILLIS,
        private var manualCaptureToggleAppearTime: Long = TIME_TO_DELAY_MANUAL_CAPTURE_IN_MILLIS,
        private var manualCaptureDisabled: Boolean = false,
        private var manualCaptureToggleEnabled: Boolean = true,
        private var enableScreenshots: Boolean = false
    ) {

        fun build() = DocumentScannerConfig(
            cropConfig = cropConfig,
            qualityCheckConfig = qualityCheckConfig,
            manualCaptureAppearTime = manualCaptureAppearTime,
            manualCaptureToggleAppearTime = manualCaptureToggleAppearTime,
            manualCaptureDisabled = manualCaptureDisabled,
            manualCaptureToggleEnabled = manualCaptureToggleEnabled,
            enableScreenshots = enableScreenshots
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The crop type is written by its enum name and read back with valueOf, so the name
            // must match a CropType constant; a null string fails at the !! on read.
            writeString(cropConfig.name)
            // The quality config writes its own fields inline, and the reader consumes them at the
            // same position through QualityCheckConfig.CREATOR.
            qualityCheckConfig.writeToParcel(dest, flags)
            writeLong(manualCaptureAppearTime)
            writeLong(manualCaptureToggleAppearTime)
            // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
            writeInt((if (manualCaptureDisabled) 1 else 0))
            writeInt((if (manualCaptureToggleEnabled) 1 else 0))
            writeInt((if (enableScreenshots) 1 else 0))
        }
    }

    companion object {

        const val TIME_TO_DELAY_MANUAL_CAPTURE_IN_MILLIS = 15000L

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentScannerConfig> = object : Parcelable.Creator<DocumentScannerConfig> {
            // The arguments are positional and follow the write order: crop, quality, appear time,
            // toggle time, disabled, toggle enabled, screenshots.
            override fun createFromParcel(source: Parcel) = DocumentScannerConfig(
                CropType.valueOf(source.readString()!!),
                QualityCheckConfig.CREATOR.createFromParcel(source),
                source.readLong(),
                source.readLong(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<DocumentScannerConfig>(size)
        }
    }
}
