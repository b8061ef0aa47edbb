package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A search field: [GroupAppTextField] with [placeholder] as its label. The field is one line
 * whatever [singleLine] says.
 */
@Composable
fun GroupAppTextField(
    value: TextFieldValue,
    placeholder: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    onValueChange: (TextFieldValue) -> Unit = { },
) = GroupAppTextField(label = placeholder, value = value, modifier = modifier, onValueChange = onValueChange)
