/*
 * Maps each supported app flavor to a fixed set of seven text styles and three status colors for
 * the flight status views. The companion's composable value property reads the current flavor code
 * from GroupAppTheme and returns one of five singleton objects. Each object fills every field from
 * that flavor's own typography and color definitions. The constructor is private, so these nested
 * objects are the only instances, and a new flavor needs both an object and a branch in the
 * lookup.
 */
package app.flightinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme
import app.flight.theme.FlightColors
import app.theme.LhColors
import app.theme.LhTypography
import app.theme5.LightColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

// Style wrapper for trip assistant UI
open class LorvaToComposableTheme private constructor(
    val travelExtrasTextStyle: TextStyle,
    val iataCodeTextStyle: TextStyle,
    val durationTextStyle: TextStyle,
    val middleStatusTextStyle: TextStyle,
    val flightStatusTextStyle: TextStyle,
    val timeTextStyle: TextStyle,
    val scheduledTimeTextStyle: TextStyle,
    val defaultStatusColor: Long,
    val errorStatusColor: Long,
    val successStatusColor: Long,
) {
    /**
     * Holds the lookup that callers use instead of naming a flavor object directly.
     */
    companion object {

        // Theme matching the current app flavor
        val value: LorvaToComposableTheme
            /**
             * Being composable, this getter can only be read during composition, and it re-reads
             * the flavor on every access: for example, "os" returns OsFlavor. Any code other than
             * the five listed throws UnsupportedFlavorException carrying that code instead of
             * falling back to a default flavor.
             */
            @Composable
            get() = when (GroupAppTheme.getFlavor()) {
                "lh" -> LhFlavor
                "az" -> AzFlavor
                "os" -> OsFlavor
                "sn" -> SnFlavor
                "lx" -> LxFlavor
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
    }

    /**
     * Time and scheduled time reuse the middle-status and duration styles, so editing either of
     * those two LhTypography entries also changes how times render.
     */
    object LhFlavor : LorvaToComposableTheme(
        travelExtrasTextStyle = LhTypography.travelExtrasTextStyle,
        iataCodeTextStyle = LhTypography.iataCodeTextStyle,
        durationTextStyle = LhTypography.durationTextStyle,
        middleStatusTextStyle = LhTypography.middleStatusTextStyle,
        flightStatusTextStyle = LhTypography.flightStatusTextStyle,
        timeTextStyle = LhTypography.middleStatusTextStyle,
        scheduledTimeTextStyle = LhTypography.durationTextStyle,
        defaultStatusColor = LhColors.defaultStatusColor,
        errorStatusColor = LhColors.errorStatusColor,
        successStatusColor = LhColors.successStatusColor,
    )

    /**
     * Uses the same sharing as LhFlavor: time takes bodyMedium like middle status, and scheduled
     * time takes labelMedium like duration.
     */
    object AzFlavor : LorvaToComposableTheme(
        travelExtrasTextStyle = app.flight.theme.bodyLarge,
        iataCodeTextStyle = app.flight.theme.headlineLarge,
        durationTextStyle = app.flight.theme.labelMedium,
        middleStatusTextStyle = app.flight.theme.bodyMedium,
        flightStatusTextStyle = app.flight.theme.bodySmall,
        timeTextStyle = app.flight.theme.bodyMedium,
        scheduledTimeTextStyle = app.flight.theme.labelMedium,
        defaultStatusColor = FlightColors.tertiary,
        errorStatusColor = FlightColors.outlineVariant,
        successStatusColor = FlightColors.onSurfaceVariant,
    )

    /**
     * Time shares titleSmall with middle status, and scheduled time shares labelMedium with
     * duration.
     */
    object OsFlavor : LorvaToComposableTheme(
        travelExtrasTextStyle = app.theme5.ThemeTypography.headlineMedium,
        iataCodeTextStyle = app.theme5.ThemeTypography.headlineLarge,
        durationTextStyle = app.theme5.ThemeTypography.labelMedium,
        middleStatusTextStyle = app.theme5.ThemeTypography.titleSmall,
        flightStatusTextStyle = app.theme5.ThemeTypography.bodySmall,
        timeTextStyle = app.theme5.ThemeTypography.titleSmall,
        scheduledTimeTextStyle = app.theme5.ThemeTypography.labelMedium,
        defaultStatusColor = LightColors.surfaceTint,
        errorStatusColor = LightColors.tertiaryContainer,
        successStatusColor = LightColors.primaryFixedDim,
    )

    /**
     * This is the only flavor whose timeTextStyle comes from a dedicated timeTextStyle entry;
     * scheduled time still shares the duration style.
     */
    object SnFlavor : LorvaToComposableTheme(
        travelExtrasTextStyle = app.theme2.AppTypography.travelExtrasTextStyle,
        iataCodeTextStyle = app.theme2.AppTypography.iataCodeTextStyle,
        durationTextStyle = app.theme2.AppTypography.durationTextStyle,
        middleStatusTextStyle = app.theme2.AppTypography.middleStatusTextStyle,
        flightStatusTextStyle = app.theme2.AppTypography.flightStatusTextStyle,
        timeTextStyle = app.theme2.AppTypography.timeTextStyle,
        scheduledTimeTextStyle = app.theme2.AppTypography.durationTextStyle,
        defaultStatusColor = app.theme2.AppColors.defaultStatusColor,
        errorStatusColor = app.theme2.AppColors.errorStatusColor,
        successStatusColor = app.theme2.AppColors.successStatusColor,
    )

    /**
     * Time shares labelSmall with middle status, and scheduled time shares bodyLarge with
     * duration, matching the pattern of the other flavors.
     */
    object LxFlavor : LorvaToComposableTheme(
        travelExtrasTextStyle = app.theme3.headlineLarge,
        iataCodeTextStyle = app.theme3.displaySmall,
        durationTextStyle = app.theme3.bodyLarge,
        middleStatusTextStyle = app.theme3.labelSmall,
        flightStatusTextStyle = app.theme3.labelLarge,
        timeTextStyle = app.theme3.labelSmall,
        scheduledTimeTextStyle = app.theme3.bodyLarge,
        defaultStatusColor = app.theme3.blackColor,
        errorStatusColor = app.theme3.inverseSurfaceColor,
        successStatusColor = app.theme3.scrimColor,
    )
}
