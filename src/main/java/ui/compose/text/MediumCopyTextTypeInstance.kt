package ui.compose.text

import com.ixlelia.lhgroupapp.ui.compose.text.CopyTextStyle

/** The medium copy text as the named style its callers pass (MediumCopyTextType.instance). */
val MediumCopyTextType.instance: CopyTextStyle get() = CopyTextStyle.Medium
