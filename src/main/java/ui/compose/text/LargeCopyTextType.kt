/*
 * Declares the large kind, one of the copy-text type keys.
 */
package ui.compose.text

import ui.compose.text.CopyTextType.CopyTextTypeBase

object LargeCopyTextType: CopyTextTypeBase()
