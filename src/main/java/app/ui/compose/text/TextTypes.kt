package app.ui.compose.text

import ui.compose.text.CopyTextType

/** CopyText's text kinds grouped by family, as screens name them (TextTypes.Copy.LxCopyTextType). */
object TextTypes {
    object Copy {
        val AzCopyTextType: CopyTextType = CopyTextType.CopyTextTypeBase.AzCopyTextType
        val LhCopyTextType: CopyTextType = CopyTextType.CopyTextTypeBase.LhCopyTextType
        val LxCopyTextType: CopyTextType = CopyTextType.CopyTextTypeBase.LxCopyTextType
        val OsCopyTextType: CopyTextType = CopyTextType.CopyTextTypeBase.OsCopyTextType
    }
}
