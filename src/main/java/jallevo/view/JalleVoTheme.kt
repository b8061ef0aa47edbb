package jallevo.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.flight.theme.getLabelMedium
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.getBodyMedium
import app.theme5.OsTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import typography.LhTypography

/**
 * Open so each flavor object can supply its own disclaimer text style.
 */
open class JalleVoTheme(val disclamerTextStyle: TextStyle) {

    /** The disclaimer text style, under the name the list reads. */
    val disclaimerTextStyle: TextStyle get() = disclamerTextStyle

    companion object {
        /** The theme of the current flavor, as the list reads it. */
        val current: JalleVoTheme
            @Composable get() = value

        // Picks the theme matching the current app flavor
        val value: JalleVoTheme
            /**
             * The flavor is read on each composable access; every match returns a shared object.
             */
            @Composable get() = when (GroupAppTheme.getFlavor()) {
                "os" -> OsFlavor
                "sn" -> SnFlavor
                "lx" -> LxFlavor
                "lh" -> LhFlavor
                "az" -> AzFlavor
                else -> {
                    // A flavor outside the five listed fails during composition instead of falling
                    // back to a default style.
                    throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
                }
            }
    }

    object OsFlavor : JalleVoTheme(OsTypography.getLabelMedium())

    object SnFlavor : JalleVoTheme(AppTypography.getLabelStyle())

    object LxFlavor : JalleVoTheme(getBodyMedium())

    object LhFlavor : JalleVoTheme(LhTypography.getTypography())

    object AzFlavor : JalleVoTheme(getLabelMedium())
}
