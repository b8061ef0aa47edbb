package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The field under the parameter names of the fields built on it (GroupAppTextFieldPassword): the
 * full GroupAppTextField with [text] as its supporting text, no clear button and no trailing text.
 * The field is always single-line and marks no required state, so [singleLine] and [isRequired]
 * change nothing.
 */
@Composable
fun GroupAppTextFieldContent(
    label: String,
    value: TextFieldValue,
    text: String?,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    singleLine: Boolean,
    isRequired: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    trailingIcon: (@Composable () -> Unit)?,
    onValueChange: (TextFieldValue) -> Unit,
    onClick: (() -> Unit)?,
    onFocusChanged: (FocusState) -> Unit,
) = GroupAppTextField(
    label = label,
    value = value,
    supportingText = text,
    modifier = modifier,
    isEnabled = enabled,
    isError = isError,
    isReadOnly = readOnly,
    isClearable = false,
    showTrailingText = false,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    trailingIcon = trailingIcon,
    onValueChange = onValueChange,
    onFinishTyping = { },
    onClick = onClick,
    onFocusChange = onFocusChanged,
)
