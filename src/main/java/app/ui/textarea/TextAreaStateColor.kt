/*
 * Colors for one part of a text area per state. Each unset state falls back through parameter
 * defaults to default, errorDefault or cursor, and those fall back to Color.Unspecified.
 */
package app.ui.textarea

import androidx.compose.ui.graphics.Color

data class TextAreaStateColor(
    val default: Color,
    val errorDefault: Color = Color.Unspecified,
    val disabledDefault: Color,
    val focused: Color = default,
    val errorFocused: Color = errorDefault,
    val errorFilled: Color = errorDefault,
    val readOnly: Color = default,
    val errorReadOnly: Color = errorDefault,
    val cursor: Color = Color.Unspecified,
    val errorCursor: Color = cursor,
)
