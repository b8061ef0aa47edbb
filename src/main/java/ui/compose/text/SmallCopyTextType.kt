package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * Resolves to titleSmall, except titleMedium under lx and bodyMedium under os.
 */
object SmallCopyTextType: CopyTextTypeBase()
