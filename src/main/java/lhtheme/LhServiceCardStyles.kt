package lhtheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Service card widget of the lh flavor: title (status), subtitle (card number) and their tint. */
val lhTitleTextStyle: TextStyle get() = LhTypography.title
val lhSubtitleTextStyle: TextStyle get() = LhTypography.subtitle
val lhTitleTintColor: Color get() = app.theme4.LhColors.white
