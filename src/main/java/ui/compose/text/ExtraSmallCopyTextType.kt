package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

/**
 * The smallest copy text: labelSmall in most flavors, labelExtraSmall under lx.
 */
object ExtraSmallCopyTextType : CopyTextTypeBase()
