package app.ui.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A search field of full width: [value] with [placeholder] shown while it is empty; every edit goes
 * to [onValueChange].
 */
@Composable
fun GroupAppTextField(
    value: TextFieldValue,
    placeholder: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    onValueChange: (TextFieldValue) -> Unit = { },
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth(),
    placeholder = { Text(placeholder) },
    singleLine = singleLine,
)
