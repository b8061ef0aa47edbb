package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Resolves to bodySmall in every flavor except lx, which uses labelMedium.
 */
object MediumCopyTextType: CopyTextTypeBase()
