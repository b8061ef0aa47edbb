package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Every palette must fill all fifteen slots; as a data class, palettes with equal colors compare
 * equal.
 */
data class GroupAppColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val background: Color,
    val negative_white: Color,
    val text: Color,
    val text_grey: Color,
    val error: Color,
    val success: Color,
    val class_first: Color,
    val class_business: Color,
    val class_mixed: Color,
    val class_economy: Color,
    val class_premium_economy: Color,
    val advertising: Color
) {
    /** Text on a coloured badge: the palette's white on colour. */
    val white: Color get() = negative_white

    /** A thin separator line (a strike-through): the palette's secondary text color. */
    val divider: Color get() = text_grey

    /** The pull-to-refresh indicator's background: the palette's background. */
    val indicatorBackground: Color get() = background

    /** A neutral flight status (neither error nor success): the palette's secondary text color. */
    val neutral: Color get() = text_grey

    /** Icons drawn in the text's colour (transport icons, empty-state icons). */
    val icon: Color get() = text
    val iconTint: Color get() = text

    /** Text on the dialog's surface (a message's time): the palette's text colour. */
    val onSurface: Color get() = text

    /** A badge's container (the provisional-booking badge on a card banner): the palette's secondary. */
    val badgeBackground: Color get() = secondary

    /** A travel-class badge: white text on the class colour, picked by the class code. */
    fun getTextColor(): Color = negative_white
    fun getColorF(): Color = class_first
    fun getColorC(): Color = class_business
    fun getColorE(): Color = class_premium_economy
    fun getColorM(): Color = class_economy
    fun getColorX(): Color = class_mixed

    /** Selected text's highlight in a text field: the primary colour at 40 % opacity. */
    val selectionBackground: Color get() = primary.copy(alpha = 0.4f)

    /** A list item's background (a bag on the baggage details page): the palette's background. */
    val itemBackground: Color get() = background
    /** An item's icon (copy a bag id): the text's colour, or the accent (secondary) colour. */
    val iconDefault: Color get() = text
    val iconAccent: Color get() = secondary
    /** A label beside its value: the palette's secondary text colour. */
    val textSecondary: Color get() = text_grey
}
