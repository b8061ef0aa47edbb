/*
 * Supplies the text style, state colours and state icons a checkbox is drawn with, chosen by the
 * app flavor. Five private singleton subclasses each build their set from the matching theme
 * package. They share the same four drawables and differ only in text style and colours.
 * currentTheme is the way to reach them: on each call it reads GroupAppTheme.getFlavor() and
 * returns the matching object, throwing UnsupportedFlavorException for any other flavor string.
 */
package app.ui.checkbox

import app.res.DrawableRes
import app.theme2.GroupAppTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class CheckboxTheme(
    val textStyle: TextStyle,
    val textColor: CheckboxColors,
    val icon: CheckboxIcons
) {
    /**
     * Each object is created once, on first access, and then shared by every checkbox drawn for
     * that flavor.
     */
    private object SnTheme : CheckboxTheme(
        textStyle = app.theme.sn.titleSmall,
        textColor = CheckboxColors(
            default = app.theme.sn.onSurface,
            error = app.theme.sn.outlineVariant,
            checked = app.theme.sn.tertiary,
            disabled = app.theme.sn.surfaceVariant
        ),
        icon = CheckboxIcons(
            default = DrawableRes.checkboxDefault,
            error = DrawableRes.checkboxError,
            checked = DrawableRes.checkboxChecked,
            disabled = DrawableRes.checkboxDisabled
        )
    )

    private object LhTheme : CheckboxTheme(
        textStyle = app.theme.lh.titleSmall,
        textColor = CheckboxColors(
            default = app.theme.lh.onSurface,
            error = app.theme.lh.outlineVariant,
            checked = app.theme.lh.tertiary,
            disabled = app.theme.lh.surfaceVariant
        ),
        icon = CheckboxIcons(
            default = DrawableRes.checkboxDefault,
            error = DrawableRes.checkboxError,
            checked = DrawableRes.checkboxChecked,
            disabled = DrawableRes.checkboxDisabled
        )
    )

    /**
     * This flavor takes its default, error and disabled text colours from the Dark and Tone
     * variants, and its checked colour from secondaryContainer.
     */
    private object OsTheme : CheckboxTheme(
        textStyle = app.theme.os.titleSmall,
        textColor = CheckboxColors(
            default = app.theme.os.onSurfaceDark,
            error = app.theme.os.outlineVariantTone,
            checked = app.theme.os.secondaryContainer,
            disabled = app.theme.os.surfaceVariantTone
        ),
        icon = CheckboxIcons(
            default = DrawableRes.checkboxDefault,
            error = DrawableRes.checkboxError,
            checked = DrawableRes.checkboxChecked,
            disabled = DrawableRes.checkboxDisabled
        )
    )

    /**
     * Here default text uses secondaryContainer and checked text onSecondaryContainer, not the
     * onSurface and tertiary pair that most other flavors use.
     */
    private object LxTheme : CheckboxTheme(
        textStyle = app.theme.lx.titleSmall,
        textColor = CheckboxColors(
            default = app.theme.lx.secondaryContainer,
            error = app.theme.lx.outlineVariant,
            checked = app.theme.lx.onSecondaryContainer,
            disabled = app.theme.lx.surfaceVariant
        ),
        icon = CheckboxIcons(
            default = DrawableRes.checkboxDefault,
            error = DrawableRes.checkboxError,
            checked = DrawableRes.checkboxChecked,
            disabled = DrawableRes.checkboxDisabled
        )
    )

    private object AzTheme : CheckboxTheme(
        textStyle = app.theme.az.titleSmall,
        textColor = CheckboxColors(
            default = app.theme.az.onSurface,
            error = app.theme.az.outlineVariant,
            checked = app.theme.az.tertiary,
            disabled = app.theme.az.surfaceVariant
        ),
        icon = CheckboxIcons(
            default = DrawableRes.checkboxDefault,
            error = DrawableRes.checkboxError,
            checked = DrawableRes.checkboxChecked,
            disabled = DrawableRes.checkboxDisabled
        )
    )

    companion object {
        @Composable
        fun currentTheme(): CheckboxTheme {
            // Adding a flavor needs both a new object and a new branch here; without the branch,
            // that flavor throws on the first checkbox drawn.
            return when (GroupAppTheme.getFlavor()) {
                "sn" -> SnTheme
                "lh" -> LhTheme
                "os" -> OsTheme
                "lx" -> LxTheme
                "az" -> AzTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
        }
    }
}
