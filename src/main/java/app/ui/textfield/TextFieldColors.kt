/*
 * Supplies the fixed colour sets a text field can be themed with. Each set bundles four
 * GroupAppTextFieldStateColor groups: the label, the entered text, the trailing option and the
 * placeholder. The five nested objects are singletons that subclass the open class, each drawing
 * on one palette. The alias getters return the same groups under other names without storing
 * anything extra. Arguments a set leaves out fall back to whatever GroupAppTextFieldStateColor
 * defaults to, so the sets differ in which slots they fill, not just in colour.
 */
package app.ui.textfield

import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme3.TertiaryPalette
import app.theme4.DisabledPalette
import app.theme5.LightColors

/**
 * Open so that more sets can be declared as subclasses. All four groups are required, and each
 * reference is fixed once the set is built.
 */
open class TextFieldColors(
    val label: GroupAppTextFieldStateColor,
    val text: GroupAppTextFieldStateColor,
    val option: GroupAppTextFieldStateColor,
    val placeHolder: GroupAppTextFieldStateColor
) {
    /** The groups under the names the text field and its theme read. */
    val content: GroupAppTextFieldStateColor get() = text
    /**
     * Differs from placeHolder only in case; both return the same group, so either name gives the
     * placeholder's colours.
     */
    val placeholder: GroupAppTextFieldStateColor get() = placeHolder
    /**
     * Trailing text is coloured by the option group; there is no separate trailing group.
     */
    val trailingText: GroupAppTextFieldStateColor get() = option
    /** The focused field's colours (its shadow's tint): the entered text's. */
    val focusedColors: GroupAppTextFieldStateColor get() = text


    /**
     * The primary and secondary sets share one shape. Label and text get focused, unfocused,
     * cursor and container colours, while option and placeholder set only focused and cursor. They
     * differ in palette, with the cursor on primaryContainer here and on secondaryContainer in the
     * secondary set.
     */
    object PrimaryColors: TextFieldColors(
        label = GroupAppTextFieldStateColor(
            focused = AppColors.onSurface,
            unfocused = AppColors.onSurface,
            cursorColor = AppColors.primaryContainer,
            containerColor = AppColors.onBackground
        ),
        text = GroupAppTextFieldStateColor(
            focused = AppColors.onSurfaceVariant,
            unfocused = AppColors.outline,
            cursorColor = AppColors.primaryContainer,
            focusedContainerColor = AppColors.onSurfaceVariant,
            unfocusedContainerColor = AppColors.outline,
            containerColor = AppColors.onBackground
        ),
        option = GroupAppTextFieldStateColor(
            focused = AppColors.onSurface,
            cursorColor = AppColors.primaryContainer
        ),
        placeHolder = GroupAppTextFieldStateColor(
            focused = AppColors.onSurface,
            cursorColor = AppColors.primaryContainer
        ),
    )

    object SecondaryColors: TextFieldColors(
        label = GroupAppTextFieldStateColor(
            focused = FlightColors.onSurface,
            unfocused = FlightColors.onSurface,
            cursorColor = FlightColors.secondaryContainer,
            containerColor = FlightColors.onBackground
        ),
        text = GroupAppTextFieldStateColor(
            focused = FlightColors.onSurfaceVariant,
            unfocused = FlightColors.outline,
            cursorColor = FlightColors.secondaryContainer,
            focusedContainerColor = FlightColors.onSurfaceVariant,
            unfocusedContainerColor = FlightColors.outline,
            containerColor = FlightColors.onBackground
        ),
        option = GroupAppTextFieldStateColor(
            focused = FlightColors.onSurface,
            cursorColor = FlightColors.secondaryContainer
        ),
        placeHolder = GroupAppTextFieldStateColor(
            focused = FlightColors.onSurface,
            cursorColor = FlightColors.secondaryContainer
        ),
    )

    /**
     * Unlike the first two sets, the label has no container colour and the text has no unfocused
     * container colour. Focused and unfocused text both use the same background colour.
     */
    object TertiaryColors: TextFieldColors(
        label = GroupAppTextFieldStateColor(
            focused = TertiaryPalette.tertiary,
            unfocused = TertiaryPalette.tertiary,
            cursorColor = TertiaryPalette.tertiary
        ),
        text = GroupAppTextFieldStateColor(
            focused = TertiaryPalette.background,
            unfocused = TertiaryPalette.background,
            cursorColor = TertiaryPalette.tertiary,
            focusedContainerColor = TertiaryPalette.background
        ),
        option = GroupAppTextFieldStateColor(
            focused = TertiaryPalette.tertiary,
            cursorColor = TertiaryPalette.tertiary
        ),
        placeHolder = GroupAppTextFieldStateColor(
            focused = TertiaryPalette.tertiary,
            cursorColor = TertiaryPalette.tertiary
        ),
    )

    /**
     * The label and the text take the error colour only when unfocused, and onSurface or
     * surfaceTint when focused. This is the only set that fills the label's supporting-text and
     * trailing-icon slots.
     */
    object ErrorColors: TextFieldColors(
        label = GroupAppTextFieldStateColor(
            focused = LightColors.onSurface,
            unfocused = LightColors.error,
            cursorColor = LightColors.onSurface,
            supportingTextColor = LightColors.onSurface,
            trailingIconColor = LightColors.onSurface,
            placeholderColor = LightColors.onSurface
        ),
        text = GroupAppTextFieldStateColor(
            focused = LightColors.surfaceTint,
            unfocused = LightColors.error,
            cursorColor = LightColors.onSurface,
            focusedContainerColor = LightColors.surfaceTint,
            unfocusedContainerColor = LightColors.error
        ),
        option = GroupAppTextFieldStateColor(
            focused = LightColors.inverseSurfaceTone,
            cursorColor = LightColors.inverseSurfaceTone
        ),
        placeHolder = GroupAppTextFieldStateColor(
            focused = LightColors.onSurface,
            cursorColor = LightColors.onSurface
        ),
    )

    /**
     * Focus still changes the text here, from background when unfocused to black when focused.
     * Only this set fills the label's disabledTextColor, using the same inverseOnSurface as its
     * placeholderColor.
     */
    object DisabledColors: TextFieldColors(
        label = GroupAppTextFieldStateColor(
            focused = DisabledPalette.onBackground,
            unfocused = DisabledPalette.onBackground,
            cursorColor = DisabledPalette.onSurface,
            disabledTextColor = DisabledPalette.inverseOnSurface,
            placeholderColor = DisabledPalette.inverseOnSurface
        ),
        text = GroupAppTextFieldStateColor(
            focused = DisabledPalette.black,
            unfocused = DisabledPalette.background,
            cursorColor = DisabledPalette.onSurface,
            focusedContainerColor = DisabledPalette.black,
            unfocusedContainerColor = DisabledPalette.background
        ),
        option = GroupAppTextFieldStateColor(
            focused = DisabledPalette.onBackground,
            cursorColor = DisabledPalette.onBackground
        ),
        placeHolder = GroupAppTextFieldStateColor(
            focused = DisabledPalette.onBackground,
            cursorColor = DisabledPalette.onBackground
        ),
    )
}
