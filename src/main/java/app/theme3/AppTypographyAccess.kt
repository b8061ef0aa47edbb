package app.theme3

import androidx.compose.ui.text.TextStyle

/** Function forms of the text styles, as callers outside this file read them. */
@JvmName("headlineLargeStyle")
fun getHeadlineLarge(): TextStyle = headlineLarge

@JvmName("titleMediumStyle")
fun getTitleMedium(): TextStyle = titleMedium

@JvmName("bodyMediumStyle")
fun getBodyMedium(): TextStyle = bodyMedium

/** [bodyLarge] under the capitalised name some themes import. */
val BodyLarge: TextStyle get() = bodyLarge

/**
 * The text styles as one object, for callers that qualify them with AppTypography. Each member
 * is the top-level style of the same name.
 */
object AppTypography {
    val displayLarge: TextStyle get() = app.theme3.displayLarge
    val displayMedium: TextStyle get() = app.theme3.displayMedium
    val displaySmall: TextStyle get() = app.theme3.displaySmall
    val headlineLarge: TextStyle get() = app.theme3.headlineLarge
    val headlineMedium: TextStyle get() = app.theme3.headlineMedium
    val headlineSmall: TextStyle get() = app.theme3.headlineSmall
    val titleLarge: TextStyle get() = app.theme3.titleLarge
    val titleMedium: TextStyle get() = app.theme3.titleMedium
    val titleSmall: TextStyle get() = app.theme3.titleSmall
    val bodyLarge: TextStyle get() = app.theme3.bodyLarge
    val bodyMedium: TextStyle get() = app.theme3.bodyMedium
    val bodySmall: TextStyle get() = app.theme3.bodySmall
    val labelLarge: TextStyle get() = app.theme3.labelLarge
    val labelSmall: TextStyle get() = app.theme3.labelSmall
}
