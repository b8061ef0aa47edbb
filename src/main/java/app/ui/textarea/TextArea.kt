/*
 * Wraps an outlined text field as a full-width input of at least three lines; an edit whose text
 * would exceed maxLength is dropped whole, so pasting 12 characters into a field limited to 10
 * leaves the text as it was.
 */
package app.ui.textarea

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A multi-line text input with [label] (and [placeholder] while empty), taking at most [maxLength]
 * characters; [onFocusLost] runs each time the field loses focus.
 */
@Composable
fun TextArea(
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    onFocusLost: () -> Unit = {},
    placeholder: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
) {
    // The last focus state seen starts unfocused, so a first report of no focus never counts as a
    // loss.
    var focused by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.text.length <= maxLength) onValueChange(it) },
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        minLines = 3,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().onFocusChanged {
            // Only a change from focused to unfocused calls onFocusLost.
            if (focused && !it.isFocused) onFocusLost()
            // This is stored after the check, because the check needs the previous state.
            focused = it.isFocused
        },
    )
}
