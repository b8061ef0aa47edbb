package app.theme.lx

import androidx.compose.ui.text.TextStyle

/** Disclaimer text (privacy settings) of the "lx" flavor: the flavor's small label text. */
val lxDisclaimerTextStyle: TextStyle get() = app.theme3.labelMedium
