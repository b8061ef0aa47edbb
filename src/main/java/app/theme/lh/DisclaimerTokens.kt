package app.theme.lh

import androidx.compose.ui.text.TextStyle
import app.theme4.LhTypography

/** Disclaimer text (privacy settings) of the "lh" flavor: the flavor's small label text. */
val lhDisclaimerTextStyle: TextStyle get() = LhTypography.caption
