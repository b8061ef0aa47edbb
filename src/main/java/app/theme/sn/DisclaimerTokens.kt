package app.theme.sn

import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

/** Disclaimer text (privacy settings) of the "sn" flavor: the flavor's small label text. */
val snDisclaimerTextStyle: TextStyle get() = AppTypography.labelMedium
