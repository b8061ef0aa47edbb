package app.traveller.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppTheme

/** The pull-to-refresh colors of a list screen: the indicator's arrow and its background. */
data class TravellerTheme(
    val indicatorColor: Color,
    val indicatorBackground: Color,
) {
    companion object {
        /** The colors of the current flavor's palette. */
        @Composable
        fun forFlavor(): TravellerTheme = GroupAppTheme.colors.let { colors ->
            TravellerTheme(indicatorColor = colors.primary, indicatorBackground = colors.background)
        }
    }
}
