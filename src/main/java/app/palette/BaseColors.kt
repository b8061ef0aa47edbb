package app.palette

import androidx.compose.ui.graphics.Color

/** Status colours shared by the airline flavors: success green and error red. */
@Suppress("MagicNumber")
object BaseColors {
    val success: Color = Color(0xFF02682D)
    val error: Color = Color(0xFFD0021B)
}
