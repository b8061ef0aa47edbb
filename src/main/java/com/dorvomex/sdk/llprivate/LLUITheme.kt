package com.dorvomex.sdk.llprivate

/** A text style of the SDK's UI theme. */
class LLUIFont(val family: String, val sizeSp: Float)

/**
 * The colours (ARGB) and text styles the SDK's screens are drawn with, read from the theme file the
 * app names (LLConfiguration.llUIThemeDefaultFilePathRelativeToAssetsDir).
 */
class LLUITheme(
    val globalBackground: Int,
    val globalPrimaryText: Int,
    val globalPrimaryButton: Int,
    val globalPrimaryButtonText: Int,
    val widgetBackground: Int,
    val widgetText: Int,
    val widgetIcons: Int,
    val h1Medium: LLUIFont,
    val h2Medium: LLUIFont,
    val h2Regular: LLUIFont,
    val h3Regular: LLUIFont
)
