/*
 * Maps the app's flavor string to one fixed theme object for the flight detail card. Each theme
 * holds text styles, an icon tint, a divider flag and a card shape. Composables call get() or
 * current() during composition, and a when over five flavor codes returns a singleton object, so
 * the same flavor always yields the same instance. Any other flavor throws
 * UnsupportedFlavorException rather than falling back to a default. The getters below expose the
 * terminal-gate fields under shorter names.
 */
package app.flightdetail.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * dashedDividerWithPadding defaults to false and cardShape defaults to a zero radius, which gives
 * square corners; Lx is the only theme that keeps both defaults.
 */
open class CardDetailTheme(
    val terminalGateValueTextStyle: TextStyle,
    val terminalGateLabelTextStyle: TextStyle,
    val disclaimer: TextStyle,
    val terminalIconTintColor: Color,
    val dashedDividerWithPadding: Boolean = false,
    val cardShape: RoundedCornerShape = RoundedCornerShape(0.dp),
) {
    /** The names the card's label/value texts and terminal icon read. */
    val labelTextStyle: TextStyle get() = terminalGateLabelTextStyle
    /**
     * These are getters with no backing field, so each read returns the matching constructor value
     * and can never drift from it.
     */
    val valueTextStyle: TextStyle get() = terminalGateValueTextStyle
    val iconTintColor: Color get() = terminalIconTintColor


    companion object {
        @Composable
        fun get(flavor: String = GroupAppTheme.getFlavor()) =
            when (flavor) {
                "az" -> Az
                "lh" -> Lh
                "lx" -> Lx
                "os" -> Os
                "sn" -> Sn
                else -> throw UnsupportedFlavorException(flavor)
            }

        /** The current flavor's theme ([get]). */
        @Composable
        fun current() = get()
    }

    /**
     * The label and disclaimer styles are copies recoloured with onSurface, and the icon tint is
     * taken from tertiary.
     */
    object Az : CardDetailTheme(
        app.theme.az.bodyLarge,
        app.theme.az.labelMedium.copy(color = app.theme.az.onSurface),
        app.theme.az.labelSmall.copy(color = app.theme.az.onSurface),
        app.theme.az.tertiary,
        cardShape = RoundedCornerShape(3.dp),
    )

    object Lh : CardDetailTheme(
        app.theme.lh.bodyLarge,
        app.theme.lh.bodyMedium.copy(color = app.theme.lh.onSurface),
        app.theme.lh.labelSmall.copy(color = app.theme.lh.onSurface),
        app.theme.lh.surfaceTint,
        cardShape = RoundedCornerShape(3.dp),
    )

    /**
     * Passing no divider flag or shape gives solid, edge-to-edge dividers and square card corners.
     */
    object Lx : CardDetailTheme(
        app.theme.lx.bodyLarge,
        app.theme.lx.bodyMedium.copy(color = app.theme.lx.secondaryColor),
        app.theme.lx.labelLarge.copy(color = app.theme.lx.secondaryColor),
        app.theme.lx.backgroundColor
    )

    /**
     * All six arguments are positional here, and true turns on dashed dividers with horizontal
     * inset; the styles are used without recolouring.
     */
    object Sn : CardDetailTheme(
        app.theme.sn.valueStyle,
        app.theme.sn.labelStyle,
        app.theme.sn.disclaimerStyle,
        app.theme.sn.background,
        true,
        RoundedCornerShape(3.dp)
    )

    object Os : CardDetailTheme(
        app.theme.os.bodyLarge,
        app.theme.os.bodyMedium.copy(color = app.theme.os.blackColor),
        app.theme.os.labelExtraSmall.copy(color = app.theme.os.blackColor),
        app.theme.os.blackColor,
        cardShape = RoundedCornerShape(3.dp),
    )
}
