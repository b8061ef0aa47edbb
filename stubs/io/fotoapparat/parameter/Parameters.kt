// Stand-in for the camera parameter types of io.fotoapparat.parameter (Fotoapparat camera
// library, not served): Resolution, Flash, FocusMode, AntiBandingMode, FpsRange, ScaleType.
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    /** The number of pixels. */
    val area: Int get() = width * height

    /** Width over height; 0 for an empty resolution. */
    val aspectRatio: Float get() = if (height == 0) 0f else width.toFloat() / height.toFloat()

    fun flipDimensions(): Resolution = Resolution(height, width)
}

sealed class Flash {
    object Off : Flash() { override fun toString() = "Flash.Off" }
    object On : Flash() { override fun toString() = "Flash.On" }
    object Auto : Flash() { override fun toString() = "Flash.Auto" }
    object AutoRedEye : Flash() { override fun toString() = "Flash.AutoRedEye" }
    object Torch : Flash() { override fun toString() = "Flash.Torch" }
}

sealed class FocusMode {
    object Fixed : FocusMode() { override fun toString() = "FocusMode.Fixed" }
    object Infinity : FocusMode() { override fun toString() = "FocusMode.Infinity" }
    object Macro : FocusMode() { override fun toString() = "FocusMode.Macro" }
    object Auto : FocusMode() { override fun toString() = "FocusMode.Auto" }
    object ContinuousFocusPicture : FocusMode() { override fun toString() = "FocusMode.ContinuousFocusPicture" }
    object ContinuousFocusVideo : FocusMode() { override fun toString() = "FocusMode.ContinuousFocusVideo" }
    object Edof : FocusMode() { override fun toString() = "FocusMode.Edof" }
}

sealed class AntiBandingMode {
    object Auto : AntiBandingMode() { override fun toString() = "AntiBandingMode.Auto" }
    object HZ50 : AntiBandingMode() { override fun toString() = "AntiBandingMode.HZ50" }
    object HZ60 : AntiBandingMode() { override fun toString() = "AntiBandingMode.HZ60" }
    object None : AntiBandingMode() { override fun toString() = "AntiBandingMode.None" }
}

/** Frames per second times 1000, as camera drivers report them. */
data class FpsRange(val min: Int, val max: Int) {
    val isFixed: Boolean get() = min == max
}

/** How the preview fills its view. */
sealed class ScaleType {
    object CenterCrop : ScaleType()
    object CenterInside : ScaleType()
}
