/*
 * Holds the settings for one capture screen and passes them between components as a Parcelable.
 * ScannerTypePresets builds each kind by starting from createDefaultScanner and overriding fields.
 * Assigning qualityCheckConfig also writes a flag into the global ScanEngine config, so this
 * effect reaches beyond this object. writeToParcel and the Parcel constructor must list fields in
 * the same order and with the same types; a new field must be added at the same position in both.
 */
package com.wellenix.mjcs.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.wellenix.mjcs.customerJourney.QualityCheckConfig
import scanengine.ScanEngine

class ScannerType : Parcelable {
    var rotation: Int = 0
    var maxEdgeLength: Int = 0
    var isFrameProcessing: Boolean = false
    var photoSize: Int = 0

    @StringRes
    var title: Int = 0

    @StringRes
    var subTitle: Int = 0

    @StringRes
    var popupMessage: Int = 0
    var popupMessageString: String = ""
    var template: String = "id_template"
    var isCaptureButtonVisible: Boolean = false
    var isCancelButtonVisible: Boolean = false
    var isInfoButtonVisible: Boolean = false
    var isSwitchButtonVisible: Boolean = false
    var cameraFacing: Int = 0
    var popupDuration: Long = 0
    var templateDuration: Long = 0
    var captureButtonShowDelay: Long = 0
    var idleDelay: Long = 0
    var isIdesCroppingRequired: Boolean = false
    /**
     * Kotlin's initializer sets the field directly, so a new instance leaves ScanEngine untouched;
     * only later assignments, including the one in the Parcel constructor, go through this setter.
     */
    var qualityCheckConfig: QualityCheckConfig = QualityCheckConfig()
        set(value) {
            field = value
            syncQualityAssessmentFlag()
        }
    /**
     * Stays CUSTOM unless a preset or the parcel sets it.
     */
    var type = ScannerKind.CUSTOM

    enum class ScannerKind {
        FRONT, BACK, PROOF_OF_ADDRESS, SELFIE, DEFAULT, PASSIVE_LIVENESS, CUSTOM
    }

    /**
     * Writes only when all three flags agree; a mix such as glare on and blur off writes nothing,
     * so ScanEngine keeps the value set by any earlier instance.
     */
    private fun syncQualityAssessmentFlag() {
        when {
            qualityCheckConfig.enableGlare && qualityCheckConfig.enableBlur && qualityCheckConfig.enableDistance ->
                ScanEngine.instance.getConfig().put("ENABLE_INPUT_IMAGE_QUALITY_ASSESSMENT", "true")

            !qualityCheckConfig.enableGlare && !qualityCheckConfig.enableBlur && !qualityCheckConfig.enableDistance ->
                ScanEngine.instance.getConfig().put("ENABLE_INPUT_IMAGE_QUALITY_ASSESSMENT", "false")
        }
    }

    constructor()

    object ScannerTypePresets {
        @JvmStatic
        fun createDefaultScanner(@StringRes popupMessage: Int): ScannerType {
            val scannerType = ScannerType()
            scannerType.popupMessage = popupMessage
            scannerType.template = "id_template"
            scannerType.isCaptureButtonVisible = false
            scannerType.isCancelButtonVisible = false
            scannerType.setInfoButtonVisibleFlag(false)
            scannerType.cameraFacing = 0
            scannerType.popupDuration = -1L
            scannerType.templateDuration = -1L
            scannerType.rotation = 0
            scannerType.isFrameProcessing = true
            scannerType.maxEdgeLength = 2000
            scannerType.photoSize = 1
            scannerType.isIdesCroppingRequired = true
            scannerType.type = ScannerKind.DEFAULT
            return scannerType
        }

        @JvmStatic
        fun createFrontScanner(@StringRes popupMessage: Int): ScannerType {
            val scannerType = createDefaultScanner(popupMessage)
            scannerType.isCaptureButtonVisible = true
            scannerType.captureButtonShowDelay = 1000L * 15
            scannerType.type = ScannerKind.FRONT
            return scannerType
        }

        @JvmStatic
        fun createBackScanner(@StringRes popupMessage: Int): ScannerType {
            val scannerType = createDefaultScanner(popupMessage)
            scannerType.isCaptureButtonVisible = true
            scannerType.captureButtonShowDelay = 1000L * 15
            scannerType.type = ScannerKind.BACK
            return scannerType
        }

        @JvmStatic
        fun createSelfieScanner(@StringRes popupMessage: Int): ScannerType {
            val scannerType = createDefaultScanner(popupMessage)
            scannerType.cameraFacing = 1
            scannerType.template = "face_template"
            scannerType.isCaptureButtonVisible = true
            scannerType.captureButtonShowDelay = 0
            scannerType.isFrameProcessing = false
            scannerType.photoSize = 1
            scannerType.isIdesCroppingRequired = false
            scannerType.type = ScannerKind.SELFIE
            return scannerType
        }

        @JvmStatic
        fun createPassiveLivenessScanner(@StringRes title: Int, @StringRes subTitle: Int): ScannerType {
            // Passes 0 as the popup message resource, so only title and subTitle carry text.
            val scannerType = createDefaultScanner(0)
            scannerType.title = title
            scannerType.subTitle = subTitle
            scannerType.cameraFacing = 1
            scannerType.template = "face_template"
            scannerType.isCaptureButtonVisible = true
            scannerType.captureButtonShowDelay = 0
            scannerType.isFrameProcessing = false
            scannerType.photoSize = 1
            scannerType.isIdesCroppingRequired = false
            scannerType.type = ScannerKind.PASSIVE_LIVENESS
            return scannerType
        }

        @JvmStatic
        fun createProofOfAddressScanner(@StringRes popupMessage: Int): ScannerType {
            val scannerType = createDefaultScanner(popupMessage)
            scannerType.template = "a4_template"
            scannerType.isCaptureButtonVisible = true
            scannerType.maxEdgeLength = 5000
            scannerType.isFrameProcessing = false
            scannerType.photoSize = 0
            scannerType.type = ScannerKind.PROOF_OF_ADDRESS
            return scannerType
        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; booleans are bytes where any
     * non-zero value means true.
     */
    constructor(parcel: Parcel) : this() {
        rotation = parcel.readInt()
        maxEdgeLength = parcel.readInt()
        isFrameProcessing = parcel.readByte() != 0.toByte()
        photoSize = parcel.readInt()
        popupMessage = parcel.readInt()
        template = parcel.readString() ?: ""
        isCaptureButtonVisible = parcel.readByte() != 0.toByte()
        isCancelButtonVisible = parcel.readByte() != 0.toByte()
        isInfoButtonVisible = parcel.readByte() != 0.toByte()
        cameraFacing = parcel.readInt()
        popupDuration = parcel.readLong()
        templateDuration = parcel.readLong()
        captureButtonShowDelay = parcel.readLong()
        idleDelay = parcel.readLong()
        isIdesCroppingRequired = parcel.readByte() != 0.toByte()
        title = parcel.readInt()
        subTitle = parcel.readInt()
        popupMessageString = parcel.readString() ?: ""
        isSwitchButtonVisible = parcel.readByte() != 0.toByte()
        // This assignment goes through the setter, so unparcelling can change the global
        // ScanEngine flag; a null read falls back to a fresh default config.
        qualityCheckConfig = parcel.readParcelable(QualityCheckConfig::class.java.classLoader) ?: QualityCheckConfig()
        // Looks the enum up by name, so renaming a constant breaks old parcels, and an unknown
        // name throws IllegalArgumentException; a null string falls back to CUSTOM.
        type = ScannerKind.valueOf(parcel.readString() ?: ScannerKind.CUSTOM.toString())
    }

    fun setInfoButtonVisibleFlag(infoButtonVisibility: Boolean) {
        isInfoButtonVisible = infoButtonVisibility
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(rotation)
            writeInt(maxEdgeLength)
            writeByte(if (isFrameProcessing) 1 else 0)
            writeInt(photoSize)
            writeInt(popupMessage)
            writeString(template)
            writeByte(if (isCaptureButtonVisible) 1 else 0)
            writeByte(if (isCancelButtonVisible) 1 else 0)
            writeByte(if (isInfoButtonVisible) 1 else 0)
            writeInt(cameraFacing)
            writeLong(popupDuration)
            writeLong(templateDuration)
            writeLong(captureButtonShowDelay)
            writeLong(idleDelay)
            writeByte(if (isIdesCroppingRequired) 1 else 0)
            writeInt(title)
            writeInt(subTitle)
            writeString(popupMessageString)
            writeByte(if (isSwitchButtonVisible) 1 else 0)
            writeParcelable(qualityCheckConfig, 1)
            // Writes the enum name, which stays stable if constants are reordered.
            writeString(type.toString())
        }
    }

    /**
     * Prints the quality flags under different labels and leaves out idleDelay, title and
     * subTitle.
     */
    override fun toString(): String {
        return ("ScannerType(rotation=$rotation, maxEdgeLength=$maxEdgeLength, isFrameProcessing=$isFrameProcessing, "
                + "photoSize=$photoSize, popupMessage=$popupMessage, popupMessageString='$popupMessageString', "
                + "template='$template', isCaptureButtonVisible=$isCaptureButtonVisible, isCancelButtonVisible=$isCancelButtonVisible, "
                + "isInfoButtonVisible=$isInfoButtonVisible, isSwitchButtonVisible=$isSwitchButtonVisible, cameraFacing=$cameraFacing, "
                + "popupDuration=$popupDuration, templateDuration=$templateDuration, captureButtonShowDelay=$captureButtonShowDelay, "
                + "isIdesCroppingRequired=$isIdesCroppingRequired, isEnabledAlertShow=${qualityCheckConfig.enableAlert}, "
                + "isEnabledAlertBlur=${qualityCheckConfig.enableBlur}, isEnabledGlare=${qualityCheckConfig.enableGlare}, "
                + "isEnabledDistance=${qualityCheckConfig.enableDistance}, type=$type)")
    }

    /**
     * Parcelable lookup needs a static CREATOR; newArray returns an array of the given size filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ScannerType> {
        override fun createFromParcel(parcel: Parcel) = ScannerType(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ScannerType>(size)
    }
}
