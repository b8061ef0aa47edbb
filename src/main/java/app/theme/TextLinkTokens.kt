/*
 * Each colour is a getter, so it follows AppColors on every read, while the three label styles are
 * built once, share the medium weight and step down 2sp per size.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Colours and text styles of text links (app.textlink themes): blue links, grey when inactive. */
val linkTextColor: Color get() = AppColors.cobalt
val linkIconColor: Color get() = AppColors.cobalt
val linkInactiveColor: Color get() = AppColors.mediumGrey

/**
 * Line height sits 6sp above the font size here and for small (22 over 16, 20 over 14), but only
 * 4sp for extra small (16 over 12).
 */
val labelStyleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
val labelStyleSmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
val labelStyleXs: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
