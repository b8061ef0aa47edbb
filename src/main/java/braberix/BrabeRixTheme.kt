/*
 * Holds the appearance settings of BrabeRix for each app flavor and picks one by the flavor string
 * while composing. Each flavor is a private singleton subclass filled with constants. StatusColors
 * and StatusIcons turn their per-status arguments into maps. BrabeRix reads value and then indexes
 * those maps by Status.
 */
package braberix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * The class is open so that the private flavor objects can subclass it. The default icon set is
 * all null, so the "lh", "az" and "lx" flavors show no icons. The default textPadding is zero.
 */
internal open class BrabeRixTheme(
    val textStyle: TextStyle,
    val backgroundColor: StatusColors,
    val textColor: StatusColors,
    val height: Dp,
    val icon: StatusIcons = StatusIcons(),
    val textPadding: PaddingValues = PaddingValues(),
) {
    companion object {
        /** Theme of the current app flavor; an unknown flavor throws. */
        val value: BrabeRixTheme
            @Composable
            get() = when (GroupAppTheme.getFlavor()) {
                "lh" -> LhTheme
                "sn" -> SnTheme
                "az" -> AzTheme
                "os" -> OsTheme
                "lx" -> LxTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
    }

    /**
     * Every flavor gives the neutral background as Color.Unspecified. The padding here is 4dp at
     * the sides, 0dp at the top and 2dp at the bottom. With the 16dp height, error and success
     * labels are at least 18dp tall.
     */
    private object LhTheme : BrabeRixTheme(
        textStyle = app.theme.lh.brabeRixStyle,
        backgroundColor = StatusColors(
            neutral = Color.Unspecified,
            error = app.theme.lh.errorBackgroundColor,
            success = app.theme.lh.successBackgroundColor,
        ),
        textColor = StatusColors(
            neutral = app.theme.lh.neutralTextColor,
            error = Color.Black,
            success = Color.Black,
        ),
        height = 16.dp,
        textPadding = PaddingValues(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 2.dp),
    )

    /**
     * This flavor shows icons for error and success but not for neutral. It pads 4dp on all sides,
     * so non-neutral labels are at least 24 + 8 = 32dp tall.
     */
    private object SnTheme : BrabeRixTheme(
        textStyle = app.theme.sn.brabeRixStyle,
        backgroundColor = StatusColors(
            neutral = Color.Unspecified,
            error = app.theme.sn.errorBackgroundColor,
            success = app.theme.sn.successBackgroundColor,
        ),
        textColor = StatusColors(
            neutral = app.theme.sn.neutralTextColor,
            error = app.theme.sn.errorTextColor,
            success = app.theme.sn.successTextColor,
        ),
        height = 24.dp,
        icon = StatusIcons(
            neutral = null,
            error = DrawableRes.errorIcon,
            success = DrawableRes.successIcon,
        ),
        textPadding = PaddingValues(4.dp),
    )

    /**
     * This has the same sizes and black status text as the "lh" object, with its own background
     * and neutral text colors.
     */
    private object AzTheme : BrabeRixTheme(
        textStyle = app.theme.az.brabeRixStyle,
        backgroundColor = StatusColors(
            neutral = Color.Unspecified,
            error = app.theme.az.errorBackgroundColor,
            success = app.theme.az.successBackgroundColor,
        ),
        textColor = StatusColors(
            neutral = app.theme.az.neutralTextColor,
            error = Color.Black,
            success = Color.Black,
        ),
        height = 16.dp,
        textPadding = PaddingValues(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 2.dp),
    )

    /**
     * This has the same layout as the "sn" object: 24dp height, 4dp padding all round, and icons
     * for error and success.
     */
    private object OsTheme : BrabeRixTheme(
        textStyle = app.theme.os.brabeRixStyle,
        backgroundColor = StatusColors(
            neutral = Color.Unspecified,
            error = app.theme.os.errorBackgroundColor,
            success = app.theme.os.successBackgroundColor,
        ),
        textColor = StatusColors(
            neutral = app.theme.os.neutralTextColor,
            error = app.theme.os.errorTextColor,
            success = app.theme.os.successTextColor,
        ),
        height = 24.dp,
        icon = StatusIcons(
            neutral = null,
            error = DrawableRes.errorIcon,
            success = DrawableRes.successIcon,
        ),
        textPadding = PaddingValues(4.dp),
    )

    /**
     * Error and success share one statusTextColor, so only the background tells them apart.
     * Padding is 2dp vertically, so status labels are at least 18 + 4 = 22dp tall.
     */
    private object LxTheme : BrabeRixTheme(
        textStyle = app.theme.lx.brabeRixStyle,
        backgroundColor = StatusColors(
            neutral = Color.Unspecified,
            error = app.theme.lx.errorBackgroundColor,
            success = app.theme.lx.successBackgroundColor,
        ),
        textColor = StatusColors(
            neutral = app.theme.lx.neutralTextColor,
            error = app.theme.lx.statusTextColor,
            success = app.theme.lx.statusTextColor,
        ),
        height = 18.dp,
        textPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
    )
}
