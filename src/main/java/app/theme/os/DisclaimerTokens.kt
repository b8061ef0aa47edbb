package app.theme.os

import androidx.compose.ui.text.TextStyle
import app.theme5.Typography

/** Disclaimer text (privacy settings) of the "os" flavor: the flavor's small label text. */
val osDisclaimerTextStyle: TextStyle get() = Typography.labelMedium
