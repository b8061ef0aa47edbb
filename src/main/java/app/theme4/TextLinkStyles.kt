/*
 * Link texts share Medium weight at 16, 14 and 12 sp; colour getters read the lh palette anew on
 * each access.
 */
package app.theme4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles and colours of flat and plain text links, by size. */
val textStyleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
/**
 * Same size and line height as LhTypography.hintStyle, only heavier.
 */
val textStyleSmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
val textStyleXs: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)

val linkTextColor: Color get() = LhColors.primary
val linkInactiveColor: Color get() = LhColors.outline
