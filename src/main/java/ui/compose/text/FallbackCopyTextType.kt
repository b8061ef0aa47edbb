package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Resolves to labelMedium in every flavor except lx, which uses bodyMedium.
 */
object FallbackCopyTextType: CopyTextTypeBase()
