/*
 * Supplies, per app flavor, the text styles, date colour and separator header type used by message
 * center rows. Each flavor maps to one private singleton subclass, and callers reach it only
 * through current(), which picks one by flavor string. As Kotlin objects, the themes build their
 * values once on first access and reuse them after that.
 */
package app.messagecenter.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.brand.theme.BrandColors
import app.brand.theme.BrandTypography
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.headlineMedium
import app.theme3.labelLarge
import app.theme3.labelMedium
import app.theme3.secondaryColor
import app.theme5.LightColors
import app.theme5.bodySmall
import app.theme5.titleMedium
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import ui.compose.text.CopyTextType
import ui.compose.text.CopyTextType.Header.AlternateCopyTextType
import ui.compose.text.CopyTextType.Header.DefaultCopyTextType

/**
 * The subclasses are private and the class is sealed, so the set of themes is closed and no
 * instance can be created outside this class.
 */
sealed class MessageCenterTheme(val dateStyle: TextStyle,
                                val titleStyle: TextStyle,
                                val subtitleStyle: TextStyle,
                                val dateTextColor: Color,
                                val separatorHeaderType: CopyTextType) {

    private object FlightTheme : MessageCenterTheme(
        dateStyle = FlightTypography.bodySmall,
        titleStyle = FlightTypography.headlineSmall,
        subtitleStyle = FlightTypography.bodySmall,
        dateTextColor = FlightColors.onSurface,
        separatorHeaderType = DefaultCopyTextType
    )

    /**
     * These values come from function calls, which run once when the object is first initialised
     * rather than on each call to current().
     */
    private object AppTheme : MessageCenterTheme(
        dateStyle = AppTypography.labelSmall(),
        titleStyle = AppTypography.titleMedium(),
        subtitleStyle = AppTypography.bodySmall(),
        dateTextColor = AppColors.secondaryText(),
        separatorHeaderType = AlternateCopyTextType
    )

    /**
     * Uses top-level style values instead of members of a typography object, as LabelTheme below
     * also does.
     */
    private object LightTheme : MessageCenterTheme(
        dateStyle = bodySmall,
        titleStyle = titleMedium,
        subtitleStyle = bodySmall,
        dateTextColor = LightColors.Secondary,
        separatorHeaderType = DefaultCopyTextType
    )

    private object BrandTheme : MessageCenterTheme(
        dateStyle = BrandTypography.bodySmall(),
        titleStyle = BrandTypography.titleMedium(),
        subtitleStyle = BrandTypography.bodySmall(),
        dateTextColor = BrandColors.secondaryText(),
        separatorHeaderType = DefaultCopyTextType
    )

    private object LabelTheme : MessageCenterTheme(
        dateStyle = labelLarge,
        titleStyle = headlineMedium,
        subtitleStyle = labelMedium,
        dateTextColor = secondaryColor,
        separatorHeaderType = DefaultCopyTextType
    )


    companion object {
        @Composable
        fun current(flavor: String = GroupAppTheme.flavor): MessageCenterTheme {
            // The flavor defaults to GroupAppTheme.flavor. Any string not matched below throws
            // UnsupportedFlavorException instead of falling back to a default, so each new flavor
            // needs its own branch here.
            return when (flavor) {
                "sn" -> AppTheme
                "os" -> LightTheme
                "lx" -> LabelTheme
                "lh" -> BrandTheme
                "az" -> FlightTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }
}
