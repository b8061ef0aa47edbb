// Stand-in for the selector functions of io.fotoapparat.selector (Fotoapparat camera library, not
// served). A selector picks one value out of what the camera offers, or null when none fits.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias AntiBandingModeSelector = Iterable<AntiBandingMode>.() -> AntiBandingMode?

/** The value itself when offered, else null. */
fun <T> single(value: T): Iterable<T>.() -> T? = { if (contains(value)) value else null }

/** The first selector that finds a value decides. */
fun <T> firstAvailable(vararg selectors: Iterable<T>.() -> T?): Iterable<T>.() -> T? = {
    var found: T? = null
    for (selector in selectors) {
        found = selector(this)
        if (found != null) break
    }
    found
}

// Lens positions
fun back(): LensPositionSelector = single(LensPosition.Back)
fun front(): LensPositionSelector = single(LensPosition.Front)
fun external(): LensPositionSelector = single(LensPosition.External)

// Flash
fun off(): FlashSelector = single(Flash.Off)
fun on(): FlashSelector = single(Flash.On)
fun autoFlash(): FlashSelector = single(Flash.Auto)
fun autoRedEye(): FlashSelector = single(Flash.AutoRedEye)
fun torch(): FlashSelector = single(Flash.Torch)

// Focus
fun fixed(): FocusModeSelector = single(FocusMode.Fixed)
fun infinity(): FocusModeSelector = single(FocusMode.Infinity)
fun macro(): FocusModeSelector = single(FocusMode.Macro)
fun autoFocus(): FocusModeSelector = single(FocusMode.Auto)
fun continuousFocusPicture(): FocusModeSelector = single(FocusMode.ContinuousFocusPicture)
fun continuousFocusVideo(): FocusModeSelector = single(FocusMode.ContinuousFocusVideo)
fun edof(): FocusModeSelector = single(FocusMode.Edof)

// Anti-banding
fun auto(): AntiBandingModeSelector = single(AntiBandingMode.Auto)
fun hz50(): AntiBandingModeSelector = single(AntiBandingMode.HZ50)
fun hz60(): AntiBandingModeSelector = single(AntiBandingMode.HZ60)
fun none(): AntiBandingModeSelector = single(AntiBandingMode.None)

// Preview frame rate: the highest maximum, ties going to the wider range.
fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy<FpsRange>({ it.max }, { -it.min })) }
fun lowestFps(): FpsRangeSelector = { minWithOrNull(compareBy<FpsRange>({ it.max }, { it.min })) }

// Resolutions, by area
fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }
fun lowestResolution(): ResolutionSelector = { minByOrNull { it.area } }

/** Keeps the resolutions of the given aspect ratio (either orientation), then lets selector pick. */
fun aspectRatio(ratio: Float, selector: ResolutionSelector, tolerance: Double = 0.0): ResolutionSelector = {
    val matching = filter { resolution ->
        val r = resolution.aspectRatio
        val landscape = if (r != 0f && r < 1f) 1f / r else r
        abs(landscape - ratio) <= ratio * tolerance + 1e-3
    }
    selector(matching)
}

/** 4:3 resolutions. */
fun standardRatio(selector: ResolutionSelector, tolerance: Double = 0.0): ResolutionSelector =
    aspectRatio(4f / 3f, selector, tolerance)

/** 16:9 resolutions. */
fun wideRatio(selector: ResolutionSelector, tolerance: Double = 0.0): ResolutionSelector =
    aspectRatio(16f / 9f, selector, tolerance)
