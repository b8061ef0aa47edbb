/*
 * Maps the current app flavor to a fixed set of text styles, a text color and two modifiers that
 * NorriNo applies to its text rows and foreground layer. Each flavor has a data object subclass.
 * Its values are computed once, when the object is first used, and reused on every later read.
 * Three themes share the private gradient as a scrim behind the text.
 */
package home.ui.norrino

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.getHeadlineSmall
import app.flight.theme.getTitleSmall
import sntheme.AppColors
import sntheme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.getDisplaySmall
import app.theme3.getWhiteColor
import app.theme5.getBodyMedium
import app.theme5.getHeadlineLarge
import lhtheme.LhColors
import lhtheme.LhTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * By default the foreground is a bare full-size layer, and the text fills the width with its
 * semantics cleared, so the card's own description is the only spoken label.
 */
sealed class NorriNoTheme(
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val textColor: Color,
    val foregroundModifier: Modifier = Modifier.fillMaxSize(),
    val textModifier: Modifier = Modifier.fillMaxWidth().clearAndSetSemantics { },
) {

    companion object {
        /**
         * Fades from black at 40% opacity at the top to fully transparent at the bottom.
         */
        private val background = Brush.verticalGradient(
            listOf(Color.Black.copy(alpha = 0.4f), Color.Transparent)
        )

        // Theme matching the current app flavor
        val value: NorriNoTheme
            /**
             * Evaluated on each read. A flavor string outside the five listed throws
             * UnsupportedFlavorException.
             */
            @Composable
            get() = when (GroupAppTheme.getFlavor()) {
                "lh" -> LhNorriNoTheme
                "az" -> AzNorriNoTheme
                "sn" -> SnNorriNoTheme
                "os" -> OsNorriNoTheme
                "lx" -> LxNorriNoTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
    }

    data object LhNorriNoTheme : NorriNoTheme(
        titleTextStyle = LhTypography.title(),
        subtitleTextStyle = LhTypography.subtitle(),
        textColor = LhColors.textColor(),
        foregroundModifier = Modifier
            .fillMaxSize()
            .background(background),
    )

    // No scrim; this theme uses the default bare foreground layer.
    data object AzNorriNoTheme : NorriNoTheme(
        titleTextStyle = getHeadlineSmall(),
        subtitleTextStyle = getTitleSmall(),
        textColor = FlightColors.getWhite(),
    )

    // Text rows take half the card width, for example 180 of a 360 dp card, and their semantics
    // are still cleared.
    data object SnNorriNoTheme : NorriNoTheme(
        titleTextStyle = AppTypography.title(),
        subtitleTextStyle = AppTypography.subtitle(),
        textColor = AppColors.textColor(),
        foregroundModifier = Modifier
            .fillMaxSize()
            .background(background),
        textModifier = Modifier
            .fillMaxWidth(0.5f)
            .clearAndSetSemantics { },
    )

    // The title and subtitle share the same style here.
    data object LxNorriNoTheme : NorriNoTheme(
        titleTextStyle = getDisplaySmall(),
        subtitleTextStyle = getDisplaySmall(),
        textColor = getWhiteColor(),
    )

    data object OsNorriNoTheme : NorriNoTheme(
        titleTextStyle = getBodyMedium(),
        subtitleTextStyle = getHeadlineLarge(),
        textColor = app.theme5.LightColors.getSurfaceContainerLow(),
        foregroundModifier = Modifier
            .fillMaxSize()
            .background(background),
    )
}
