package com.ixlelia.lhgroupapp.ui.compose.text

import ui.compose.text.CopyTextType
import ui.compose.text.ExtraSmallCopyTextType
import ui.compose.text.SmallCopyTextType

/** Named copy-text styles, each drawn with one of CopyText's [CopyTextType]s. */
enum class CopyTextStyle(val type: CopyTextType) {
    /** Small helper text next to an icon or status (the smallest copy text). */
    Assistive(ExtraSmallCopyTextType),
    /** A hint below a form field (the small copy text). */
    Small(SmallCopyTextType),
}
