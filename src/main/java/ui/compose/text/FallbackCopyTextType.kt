package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Resolves to labelMedium in every flavor except lx, which uses bodyMedium.
 */
object FallbackCopyTextType: CopyTextTypeBase() {
    /** The kind itself, under the `.instance` form the live-tracking disclaimer uses. */
    val instance: FallbackCopyTextType get() = this
}

/** The kind the flight details' tracking disclaimer names CopyTextDefaults (guess: the fallback kind, as the rotations' disclaimer has it). */
typealias CopyTextDefaults = FallbackCopyTextType
