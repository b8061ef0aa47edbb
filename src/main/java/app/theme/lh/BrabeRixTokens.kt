package app.theme.lh

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Status label (BrabeRix) tokens of the "lh" flavor: caption text on light tints of error and success. */
val brabeRixStyle: TextStyle get() = LhTypography.caption
val errorBackgroundColor: Color get() = LhColors.error.copy(alpha = 0.12f)
val successBackgroundColor: Color get() = LhColors.success.copy(alpha = 0.12f)
val neutralTextColor: Color get() = LhColors.onSurfaceVariant
