/*
 * Predefined color sets for a text area, one singleton per visual variant, each supplying a
 * TextAreaStateColor for the label, the text, the option and the placeholder. The class is open so
 * that each object can subclass it with fixed constructor arguments and be passed wherever a
 * TextAreaStateColors is expected. Each entry names only some of its states. The rest follow
 * TextAreaStateColor's parameter defaults, so the states that are written out decide what changes
 * on focus, error or read-only.
 */
package app.ui.textarea

import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme.alternate.AlternateColors
import app.theme3.blackColor
import app.theme3.secondaryColor
import app.theme3.surfaceVariantColor
import app.theme5.LightColors

/**
 * Callers choose one of the nested objects and read its four properties. Nothing here mixes or
 * changes the entries after construction.
 */
open class TextAreaStateColors(
    val label: TextAreaStateColor,
    val text: TextAreaStateColor,
    val option: TextAreaStateColor,
    val placeHolder: TextAreaStateColor
) {

    /**
     * Label and text leave focused and errorFilled unset, so those follow default and
     * errorDefault. Read-only labels switch to outline. Option and placeHolder leave errorDefault
     * at Color.Unspecified, and no set here gives a cursor except text.
     */
    object FilledStateColors : TextAreaStateColors(
        label = TextAreaStateColor(
            default = AppColors.surface,
            errorDefault = AppColors.surface,
            disabledDefault = AppColors.surfaceVariant,
            readOnly = AppColors.outline,
            errorReadOnly = AppColors.outline
        ),
        text = TextAreaStateColor(
            default = AppColors.primary,
            errorDefault = AppColors.error,
            disabledDefault = AppColors.surfaceVariant,
            cursor = AppColors.primary,
            errorCursor = AppColors.error
        ),
        option = TextAreaStateColor(
            default = AppColors.surface,
            disabledDefault = AppColors.surfaceVariant
        ),
        placeHolder = TextAreaStateColor(
            default = AppColors.surface,
            disabledDefault = AppColors.surfaceVariant
        )
    )

    /**
     * Every enabled label state is set to inverseSurface, so the label changes only when disabled.
     * Text leaves focused, errorFocused, errorFilled and readOnly unset, so they fall back to
     * default (surfaceTint) or errorDefault (tertiaryContainer). Its cursors reuse those same two
     * colors. Option differs from placeHolder only in its default, inverseSurfaceTone against
     * inverseSurface.
     */
    object OutlinedStateColors : TextAreaStateColors(
        label = TextAreaStateColor(
            default = LightColors.inverseSurface,
            errorDefault = LightColors.inverseSurface,
            disabledDefault = LightColors.surfaceMid,
            focused = LightColors.inverseSurface,
            errorFocused = LightColors.inverseSurface,
            errorFilled = LightColors.inverseSurface,
            readOnly = LightColors.inverseSurface,
            errorReadOnly = LightColors.inverseSurface
        ),
        text = TextAreaStateColor(
            default = LightColors.surfaceTint,
            errorDefault = LightColors.tertiaryContainer,
            disabledDefault = LightColors.surfaceMid,
            cursor = LightColors.surfaceTint,
            errorCursor = LightColors.tertiaryContainer
        ),
        option = TextAreaStateColor(
            default = LightColors.inverseSurfaceTone,
            disabledDefault = LightColors.surfaceMid
        ),
        placeHolder = TextAreaStateColor(
            default = LightColors.inverseSurface,
            disabledDefault = LightColors.surfaceMid
        )
    )

    /**
     * The label takes AlternateColors.focused when focused and onSurface in every other enabled
     * state. Text sets focused but not errorFocused or readOnly. Through the fallbacks, an errored
     * focused field therefore shows onSurface and a read-only field shows the text default.
     */
    object AlternateStateColors : TextAreaStateColors(
        label = TextAreaStateColor(
            default = AlternateColors.onSurface,
            errorDefault = AlternateColors.onSurface,
            disabledDefault = AlternateColors.surfaceBright,
            focused = AlternateColors.focused,
            errorFocused = AlternateColors.onSurface,
            errorFilled = AlternateColors.onSurface,
            readOnly = AlternateColors.onSurface,
            errorReadOnly = AlternateColors.onSurface
        ),
        text = TextAreaStateColor(
            default = AlternateColors.error,
            errorDefault = AlternateColors.onSurface,
            disabledDefault = AlternateColors.surfaceBright,
            focused = AlternateColors.focused,
            cursor = AlternateColors.error,
            errorCursor = AlternateColors.outlineVariant
        ),
        option = TextAreaStateColor(
            default = AlternateColors.onSurface,
            disabledDefault = AlternateColors.surfaceBright
        ),
        placeHolder = TextAreaStateColor(
            default = AlternateColors.onSurface,
            disabledDefault = AlternateColors.surfaceBright
        )
    )

    /**
     * Mirrors AlternateStateColors entry for entry, with the same states set and the same
     * fallbacks, but draws every color from FlightColors. A change to one set's structure usually
     * needs the matching change here.
     */
    object DefaultStateColors : TextAreaStateColors(
        label = TextAreaStateColor(
            default = FlightColors.onSurface,
            errorDefault = FlightColors.onSurface,
            disabledDefault = FlightColors.surfaceBright,
            focused = FlightColors.focused,
            errorFocused = FlightColors.onSurface,
            errorFilled = FlightColors.onSurface,
            readOnly = FlightColors.onSurface,
            errorReadOnly = FlightColors.onSurface
        ),
        text = TextAreaStateColor(
            default = FlightColors.error,
            errorDefault = FlightColors.onSurface,
            disabledDefault = FlightColors.surfaceBright,
            focused = FlightColors.focused,
            cursor = FlightColors.error,
            errorCursor = FlightColors.outlineVariant
        ),
        option = TextAreaStateColor(
            default = FlightColors.onSurface,
            disabledDefault = FlightColors.surfaceBright
        ),
        placeHolder = TextAreaStateColor(
            default = FlightColors.onSurface,
            disabledDefault = FlightColors.surfaceBright
        )
    )

    /**
     * Label and text spell out every state instead of relying on defaults. Label gives all eight
     * non-cursor states explicitly, and text also gives both cursors. The only change is to
     * surfaceVariantColor when disabled. Option and placeHolder still leave errorDefault unset, so
     * their error states resolve to Color.Unspecified.
     */
    object CompactStateColors : TextAreaStateColors(
        label = TextAreaStateColor(
            default = secondaryColor,
            errorDefault = secondaryColor,
            disabledDefault = surfaceVariantColor,
            focused = secondaryColor,
            errorFocused = secondaryColor,
            errorFilled = secondaryColor,
            readOnly = secondaryColor,
            errorReadOnly = secondaryColor
        ),
        text = TextAreaStateColor(
            default = blackColor,
            errorDefault = blackColor,
            disabledDefault = surfaceVariantColor,
            focused = blackColor,
            errorFocused = blackColor,
            errorFilled = blackColor,
            readOnly = blackColor,
            errorReadOnly = blackColor,
            cursor = blackColor,
            errorCursor = blackColor
        ),
        option = TextAreaStateColor(
            default = secondaryColor,
            disabledDefault = surfaceVariantColor
        ),
        placeHolder = TextAreaStateColor(
            default = secondaryColor,
            disabledDefault = surfaceVariantColor
        )
    )
}
