package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Resolves to bodySmall in every flavor except lx, which uses labelMedium.
 */
object MediumCopyTextType: CopyTextTypeBase() {
    /** The kind itself, under the `.instance` form the loading animation uses. */
    val instance: MediumCopyTextType get() = this
}
