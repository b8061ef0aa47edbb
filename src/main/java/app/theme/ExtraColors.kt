package app.theme

import androidx.compose.ui.graphics.Color

@Suppress("MagicNumber")
object ExtraColors {
    val grey: Color = Color(0XFF757575)
    val green: Color = Color(0XFF4CA44E)
    val orange: Color = Color(0XFFE27500)
    val darkRed: Color = Color(0XFFAC0020)
    /**
     * This has the same value as AppColors.charcoal, but the two are separate properties.
     */
    val charcoal: Color = Color(0XFF3B3B3B)

    /** The home offers' "no offers" text. */
    val noOffersText: Color get() = charcoal
    /* The waiting-time indicator of the sn flavor: short wait green, medium orange, full dark red, open grey, closed charcoal. */
    fun waitingTimeLow(): Color = green
    fun waitingTimeMedium(): Color = orange
    fun waitingTimeFull(): Color = darkRed
    fun waitingTimeOpen(): Color = grey
    fun waitingTimeClosed(): Color = charcoal
}
