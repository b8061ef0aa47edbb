/*
 * Getters that read app.theme5 on each access, with no stored values.
 */
package app.theme.os

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme5.LightColors
import app.theme5.Typography

/** Status label (BrabeRix) tokens of the "os" flavor (app.theme5.LightColors / Typography). */
val brabeRixStyle: TextStyle get() = Typography.labelMedium
/**
 * Error and success each pair a background with a text colour further down: ErrorContainer with
 * Error, GreenLight with GreenDark.
 */
val errorBackgroundColor: Color get() = LightColors.ErrorContainer
val successBackgroundColor: Color get() = LightColors.GreenLight
/**
 * Neutral has only a text colour, with no matching background token.
 */
val neutralTextColor: Color get() = LightColors.Neutral
val errorTextColor: Color get() = LightColors.Error
val successTextColor: Color get() = LightColors.GreenDark
