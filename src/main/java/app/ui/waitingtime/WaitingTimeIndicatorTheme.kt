/*
 * Holds the size, corner shape and per-status colors for the waiting-time indicator, with one
 * private singleton per app flavor. The composable companion getter picks the singleton from
 * GroupAppTheme.flavor. colorFor then maps an AvailabilityStatus to one of the five colors that
 * singleton was built with.
 */
package app.ui.waitingtime

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.theme2.GroupAppTheme
import availability.AvailabilityStatus
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import app.theme3.blackColor
import app.theme3.errorColor
import app.theme3.outlineColor
import app.theme3.outlineVariantColor
import app.theme3.scrimColor
import app.theme5.LightColors
import app.theme.ExtraColors

/**
 * The defaults give an 8 dp wide, 24 dp tall bar with 3 dp rounded corners, and none of the flavor
 * objects below overrides them.
 */
open class WaitingTimeIndicatorTheme(
    val size: DpSize = DpSize(8f.dp, 24f.dp),
    val shape: CornerBasedShape = RoundedCornerShape(3f.dp),
    private val colorLow: Color,
    private val colorMedium: Color,
    private val colorFull: Color,
    private val colorOpen: Color,
    private val colorClosed: Color,
) {

    /**
     * Each listed status has its own color; any other value falls back to the low color.
     */
    fun colorFor(indicator: AvailabilityStatus): Color {
        return when (indicator) {
            AvailabilityStatus.LOW -> colorLow
            AvailabilityStatus.MEDIUM -> colorMedium
            AvailabilityStatus.FULL -> colorFull
            AvailabilityStatus.OPEN -> colorOpen
            AvailabilityStatus.CLOSED -> colorClosed
            else -> colorLow
        }
    }

    companion object {

        /**
         * The flavor is resolved on every read during composition. The strings must match exactly:
         * for example, "LH" throws UnsupportedFlavorException rather than falling back to a
         * default.
         */
        val value: WaitingTimeIndicatorTheme
            @Composable
            get() = when (GroupAppTheme.flavor) {
                "lh" -> WaitingTimeIndicatorTheme.LhTheme
                "lx" -> WaitingTimeIndicatorTheme.LxTheme
                "os" -> WaitingTimeIndicatorTheme.OsTheme
                "sn" -> WaitingTimeIndicatorTheme.SnTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }

    /**
     * The LhColors calls run once, when the object is first used, and their results are kept for
     * the life of the process.
     */
    private object LhTheme : WaitingTimeIndicatorTheme(
        colorLow = LhColors.waitingTimeLow(),
        colorMedium = LhColors.waitingTimeMedium(),
        colorFull = LhColors.waitingTimeFull(),
        colorOpen = LhColors.waitingTimeOpen(),
        colorClosed = LhColors.waitingTimeClosed(),
    )

    /**
     * These are shared theme colors rather than dedicated waiting-time ones, so changing any of
     * them also changes this indicator.
     */
    private object LxTheme : WaitingTimeIndicatorTheme(
        colorLow = scrimColor,
        colorMedium = errorColor,
        colorFull = outlineVariantColor,
        colorOpen = outlineColor,
        colorClosed = blackColor,
    )

    private object OsTheme : WaitingTimeIndicatorTheme(
        colorLow = LightColors.primaryFixedDim,
        colorMedium = LightColors.onSurfaceMuted,
        colorFull = LightColors.tertiaryContainer,
        colorOpen = LightColors.inverseSurfaceTone,
        colorClosed = LightColors.surfaceTint,
    )

    private object SnTheme : WaitingTimeIndicatorTheme(
        colorLow = ExtraColors.waitingTimeLow(),
        colorMedium = ExtraColors.waitingTimeMedium(),
        colorFull = ExtraColors.waitingTimeFull(),
        colorOpen = ExtraColors.waitingTimeOpen(),
        colorClosed = ExtraColors.waitingTimeClosed(),
    )
}
