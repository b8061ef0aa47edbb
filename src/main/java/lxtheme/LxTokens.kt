package lxtheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Tokens of the "lx" flavor that feature themes import one by one (values of app.theme3).

fun getHeadlineLarge(): TextStyle = app.theme3.headlineLarge
fun getLabelLarge(): TextStyle = app.theme3.labelLarge
fun getLabelSmall(): TextStyle = app.theme3.labelSmall
fun getBlackColor(): Color = app.theme3.getBlackColor()
fun getSecondaryColor(): Color = app.theme3.getSecondaryColor()
fun getSurfaceVariantColor(): Color = app.theme3.surfaceVariantColor

/** Service card widget of the lx flavor: title (status), subtitle (card number) and their tint. */
val lxTitleTextStyle: TextStyle get() = app.theme3.titleMedium
val lxSubtitleTextStyle: TextStyle get() = app.theme3.bodySmall
val lxTitleTintColor: Color get() = app.theme3.getWhiteColor()
