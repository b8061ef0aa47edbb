package core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** The "lh" (core) flavor's colours as feature themes read them; values of app.theme4.LhColors. */
object CoreColors {
    val background: Color get() = LhColors.background
    val surface: Color get() = LhColors.surface

    fun dialogBackground(): Color = LhColors.surface

    fun dialogCloseButton(): Color = LhColors.iconTint
}

/** The "lh" (core) flavor's text styles as feature themes read them; built on app.theme4.LhTypography. */
object CoreTypography {
    val bodyStyle: TextStyle get() = LhTypography.body

    fun dialogHeader(): TextStyle = LhTypography.header
}
