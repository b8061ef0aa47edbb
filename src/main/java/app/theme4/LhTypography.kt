package app.theme4

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the "lh" flavor; createTypography builds the Material typography from them. */
object LhTypography {
    val header: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold)
    val detailsHeader: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold)
    val titleStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
    val hintStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

    fun getTextStyle(): TextStyle = titleStyle

    /** The small text style of LH screens' notes and disclaimers. */
    fun getTypography(): TextStyle = caption

    fun tabSelected(): TextStyle = hintStyle.copy(fontWeight = FontWeight.Bold)

    fun tabUnselected(): TextStyle = hintStyle

    fun createTypography(): Typography = Typography(
        headlineSmall = header,
        titleMedium = detailsHeader,
        titleSmall = titleStyle,
        bodyLarge = body,
        bodyMedium = hintStyle,
        bodySmall = caption,
        labelSmall = caption,
    )

    /** The profile completion card's title and text. */
    val title: TextStyle get() = titleStyle
    val description: TextStyle get() = body

    // guess: the diagram's value texts (current, max, value type) on this flavour's scale
    fun currentValueTextStyle(): TextStyle = header
    fun maxValueTextStyle(): TextStyle = hintStyle
    fun valueTypeTextStyle(): TextStyle = caption
}
