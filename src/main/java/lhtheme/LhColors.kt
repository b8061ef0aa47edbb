package lhtheme

import androidx.compose.ui.graphics.Color
import app.theme4.LhColors as Palette

/** The "lh" flavor's colours as some feature themes read them; slots come from app.theme4.LhColors. */
object LhColors {
    val background: Color = Palette.background
    val buttonTint: Color = Palette.primary
    val activeTint: Color = Palette.primary
    val inactiveTint: Color = Palette.outline
    val informationTextColor: Color = Palette.onSurfaceVariant
    val noOffersText: Color = Palette.onSurfaceVariant

    // Waiting times, from open (short wait) to closed, told apart by colour.
    fun waitingTimeOpen(): Color = Palette.success
    fun waitingTimeLow(): Color = Color(0xFF7CB342)
    fun waitingTimeMedium(): Color = Color(0xFFF9A825)
    fun waitingTimeFull(): Color = Palette.error
    fun waitingTimeClosed(): Color = Palette.outline

    /** Text on the destination finder card's media. */
    fun textColor(): Color = Palette.white
}
