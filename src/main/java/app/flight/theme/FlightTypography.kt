package app.flight.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.flight.theme.bodyLarge as bodyLargeStyle
import app.flight.theme.bodySmall as bodySmallStyle
import app.flight.theme.displayLarge as displayLargeStyle
import app.flight.theme.headlineLarge as headlineLargeStyle
import app.flight.theme.headlineMedium as headlineMediumStyle
import app.flight.theme.headlineSmall as headlineSmallStyle
import app.flight.theme.labelMedium as labelMediumStyle
import app.flight.theme.labelSmall as labelSmallStyle
import app.flight.theme.titleSmall as titleSmallStyle
import ui.compose.spacer.marginSmall as spacerMarginSmall

/**
 * The flight text styles as one object. Each member is the top-level style of the same name in
 * AppTypographyKt.kt (not the Typography slot of that name, which createTypography() swaps for
 * the body and title styles). Callers use both the property and the get*() form.
 */
object FlightTypography {

    val displayLarge: TextStyle get() = displayLargeStyle

    val headlineMedium: TextStyle get() = headlineMediumStyle

    val headlineSmall: TextStyle get() = headlineSmallStyle

    val titleSmall: TextStyle get() = titleSmallStyle

    val bodyLarge: TextStyle get() = bodyLargeStyle

    val bodySmall: TextStyle get() = bodySmallStyle

    val labelMedium: TextStyle get() = labelMediumStyle

    val labelSmall: TextStyle get() = labelSmallStyle

    @JvmName("headlineLargeStyle")
    fun getHeadlineLarge(): TextStyle = headlineLargeStyle

    @JvmName("headlineSmallStyle")
    fun getHeadlineSmall(): TextStyle = headlineSmallStyle

    @JvmName("labelMediumStyle")
    fun getLabelMedium(): TextStyle = labelMediumStyle
}

/** The flight text styles that the legacy banner reads: the top-level styles of the same name. */
object FlightTextStyles {

    val headlineSmall: TextStyle get() = headlineSmallStyle

    val bodySmall: TextStyle get() = bodySmallStyle
}

/** The flight spacing values; each reads the shared dimension of the same name. */
object AppDimens {

    val marginSmall: Dp
        @Composable get() = spacerMarginSmall
}

/** The flight typography under the AppTypography name some themes use. */
object AppTypography {

    @JvmName("labelMediumStyle")
    fun getLabelMedium(): TextStyle = labelMediumStyle
}

/** Function form of [labelMedium]. */
@JvmName("labelMediumStyle")
fun getLabelMedium(): TextStyle = labelMediumStyle

/** [labelMedium] under the capitalised name some themes import. */
val LabelMedium: TextStyle get() = labelMediumStyle

/** The palette's black, as a value. */
val blackColor: Color get() = getBlack()
