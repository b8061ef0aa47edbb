package ui.compose.text

/** The copy-text type under the name its callers read it by (MediumCopyTextType.instance). */
val MediumCopyTextType.instance: MediumCopyTextType get() = this
