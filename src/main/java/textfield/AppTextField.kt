/*
 * Wraps Material3's OutlinedTextField in a fixed single-line setup and passes the value and its
 * changes straight through, so the caller owns the text state.
 */
package textfield

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** A one-line text input with [label], an optional help text below it. */
@Composable
fun AppTextField(
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    helpText: String? = null,
    enabled: Boolean = true,
) {
    // supportingText is null when helpText is null, so no supporting slot is shown; otherwise it
    // is a lambda that draws Text(helpText).
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        label = { Text(label) },
        supportingText = helpText?.let { { Text(it) } },
    )
}
