package ui.compose.divider

import android.graphics.DashPathEffect

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme2.GroupAppTheme
import app.theme.lh.surfaceVariant
import app.theme3.surfaceVariantColor
import app.theme.os.surfaceVariantTone
import app.theme.sn.outline
import app.theme.sn.outlineVariant
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * This class provides per-app theming by defining the primary [DividerLine].
 *
 * Optionally, a different secondary [DividerLine] can be passed if needed.
 */
internal open class DividerTheme(
    private val primary: DividerLine,
    private val secondary: DividerLine? = null,
    /**
     * Optionally set a thickness for the [DividerLine] [Dp].
     */
    val thickness: Dp = 1.dp,
) {

    object DividerThemeLx : DividerTheme(
        DividerLine(surfaceVariantColor),
    )

    object DividerThemeLh : DividerTheme(
        DividerLine(surfaceVariant),
    )

    object DividerThemeAz : DividerTheme(
        DividerLine(app.theme.az.outline),
    )

    object DividerThemeOs : DividerTheme(
        DividerLine(surfaceVariantTone),
    )

    object DividerThemeSn : DividerTheme(
        DividerLine(outline),
        DividerLine(outlineVariant, DashPathEffect(floatArrayOf(2f, 4f), 0f)),
    )

    companion object {
        /**
         * Fetch a [DividerTheme] and its [DividerLine] for the given [DividerType] based on the app flavor.
         */
        @Composable
        operator fun get(
            dividerType: DividerType,
        ): Pair<DividerTheme, DividerLine> {
            // The flavor is read during composition. Any flavor other than these five throws, so a
            // new flavor needs a branch here.
            val theme = when (GroupAppTheme.flavor) {
                "lx" -> DividerThemeLx
                "lh" -> DividerThemeLh
                "az" -> DividerThemeAz
                "os" -> DividerThemeOs
                "sn" -> DividerThemeSn
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }

            // The theme is returned with the line so callers can read its thickness.
            return theme to when (dividerType) {
                DividerType.PRIMARY -> theme.primary
                // Themes without a secondary line fall back to the primary one.
                DividerType.SECONDARY -> theme.secondary ?: theme.primary
            }
        }
    }
}
