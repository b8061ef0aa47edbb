package app.ui.textfield

import androidx.compose.ui.graphics.Color

/**
 * Unset colours fall back along a chain: focused and readOnly copy default, the error variants
 * copy errorDefault, and errorCursor copies cursor. errorDefault and cursor themselves default to
 * Unspecified, so leaving them out leaves every error colour unspecified.
 */
class GroupAppTextFieldStateColor(
    val default: Color,
    val errorDefault: Color = Color.Companion.Unspecified,
    val disabledDefault: Color,
    val focused: Color = default,
    val errorFocused: Color = errorDefault,
    val errorFilled: Color = errorDefault,
    val readOnly: Color = default,
    val errorReadOnly: Color = errorDefault,
    val cursor: Color = Color.Companion.Unspecified,
    val errorCursor: Color = cursor
) {
    /**
     * Compares resolved values, so an instance with explicit colours equals one that got the same
     * colours through the fallbacks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupAppTextFieldStateColor) return false

        if (default != other.default) return false
        if (errorDefault != other.errorDefault) return false
        if (disabledDefault != other.disabledDefault) return false
        if (focused != other.focused) return false
        if (errorFocused != other.errorFocused) return false
        if (errorFilled != other.errorFilled) return false
        if (readOnly != other.readOnly) return false
        if (errorReadOnly != other.errorReadOnly) return false
        if (cursor != other.cursor) return false
        if (errorCursor != other.errorCursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = default.hashCode()
        result = 31 * result + errorDefault.hashCode()
        result = 31 * result + disabledDefault.hashCode()
        result = 31 * result + focused.hashCode()
        result = 31 * result + errorFocused.hashCode()
        result = 31 * result + errorFilled.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + errorReadOnly.hashCode()
        result = 31 * result + cursor.hashCode()
        result = 31 * result + errorCursor.hashCode()
        return result
    }

    /** The slots under the names the text field reads them by: normal, error and disabled. */
    val normal: Color get() = default
    val error: Color get() = errorDefault
    val disabled: Color get() = disabledDefault

    companion object {
        /**
         * The colour sets of TextFieldColors name a field's colours as Material's text-field
         * colours do. They join this model: unfocused is the default colour (a disabled field
         * keeps it unless disabledTextColor is given), focused and the cursor keep their slots.
         * The container, supporting-text, trailing-icon and placeholder colours have no slot here:
         * the field takes its containers from GroupAppTextFieldTheme and its placeholder and
         * trailing colours from the sets' own groups.
         */
        operator fun invoke(
            focused: Color,
            unfocused: Color = focused,
            cursorColor: Color = Color.Companion.Unspecified,
            containerColor: Color = Color.Companion.Unspecified,
            focusedContainerColor: Color = Color.Companion.Unspecified,
            unfocusedContainerColor: Color = Color.Companion.Unspecified,
            supportingTextColor: Color = Color.Companion.Unspecified,
            trailingIconColor: Color = Color.Companion.Unspecified,
            placeholderColor: Color = Color.Companion.Unspecified,
            disabledTextColor: Color = unfocused,
        ): GroupAppTextFieldStateColor = GroupAppTextFieldStateColor(
            default = unfocused,
            disabledDefault = disabledTextColor,
            focused = focused,
            cursor = cursorColor,
        )
    }

    override fun toString(): String {
        return "GroupAppTextFieldStateColor(default=$default, errorDefault=$errorDefault, disabledDefault=$disabledDefault, focused=$focused, errorFocused=$errorFocused, errorFilled=$errorFilled, readOnly=$readOnly, errorReadOnly=$errorReadOnly, cursor=$cursor, errorCursor=$errorCursor)"
    }
}
