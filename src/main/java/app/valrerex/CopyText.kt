/*
 * Text UI item; the string constructor maps the variant and size through valueOf, which throws on
 * unmatched names.
 */
package app.valrerex

data class CopyText(
    val text: String,
    val variant: CopyTextVariant,
    val size: CopyTextSize
) : UiItem {
    @Suppress("unused")
    constructor(text: String, variant: String, size: String): this(text, CopyTextVariant.valueOf(variant), CopyTextSize.valueOf(size))

    enum class CopyTextVariant { HEADLINE, BODY, DISCLAIMER }
    enum class CopyTextSize { SMALL, MEDIUM, LARGE, EXTRA_LARGE }
}
