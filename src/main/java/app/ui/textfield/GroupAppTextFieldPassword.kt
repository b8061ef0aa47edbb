/*
 * Renders a password text field by passing its inputs through to GroupAppTextFieldContent, adding
 * a masking transformation, password keyboard settings and a trailing eye icon. The only state it
 * owns is the saved visibility flag. Tapping the icon flips that flag. The recomposition that
 * follows picks the transformation, the icon image and its description from the same flag, so the
 * three always agree.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import app.res.ResourceIds

/**
 * Callers own value and must pass each edited TextFieldValue from onValueChange back in. In
 * read-only mode, placeHolder is shown in the text slot instead of text. Focus changes are
 * dropped, because onFocusChanged is a no-op.
 */
@Composable
fun GroupAppTextFieldPassword(
    label: String,
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    text: String? = null,
    placeHolder: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    singleLine: Boolean = false,
    isRequired: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (TextFieldValue) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Whether the password is shown in plain text; survives configuration changes
    val visible = rememberSaveable { mutableStateOf(false) }

    // Only the display is masked and value itself stays plain. A hidden value of "abc" is drawn as
    // three mask characters, while onValueChange still receives "abc".
    val visualTransformation = if (visible.value) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // Keyboard options are fixed here to a password keyboard with a Done action, so callers can't
    // override them; keyboardActions decides what Done does.
    GroupAppTextFieldContent(
        label = label,
        value = value,
        text = if (readOnly) placeHolder else text,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        singleLine = singleLine,
        isRequired = isRequired,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Password
        ),
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        trailingIcon = {
            IconButton(
                onClick = { visible.value = !visible.value },
                modifier = Modifier.padding(horizontal = 0.dp)
            ) {
                val image = if (visible.value) {
                    painterResource(DrawableRes.ic_password_visible)
                } else {
                    painterResource(DrawableRes.ic_password_hidden)
                }
                // The description follows the current state, so accessibility services can
                // announce whether the password is showing.
                val description = if (visible.value) {
                    stringResource(ResourceIds.password_visible_description)
                } else {
                    stringResource(ResourceIds.password_hidden_description)
                }
                Icon(
                    painter = image,
                    contentDescription = description
                )
            }
        },
        onValueChange = { onValueChange(it) },
        onClick = onClick,
        onFocusChanged = {}
    )
}
