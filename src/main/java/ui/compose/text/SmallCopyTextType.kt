package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Resolves to titleSmall, except titleMedium under lx and bodyMedium under os.
 */
object SmallCopyTextType: CopyTextTypeBase() {
    /** The regular weight; its secondary variant is drawn in the caller's (secondary) colour. */
    object Regular {
        val Secondary: CopyTextType get() = SmallCopyTextType
    }
}
