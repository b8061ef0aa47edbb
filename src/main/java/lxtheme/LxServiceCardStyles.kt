package lxtheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Service card widget of the lx flavor: title (status), subtitle (card number) and their tint. */
val lxTitleTextStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)

val lxSubtitleTextStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp, letterSpacing = 0.5.sp)

/** Drawn on the status colour of the card, so light. */
val lxTitleTintColor: Color = Color(0xFFFFFFFF)
