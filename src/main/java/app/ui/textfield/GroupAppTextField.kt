/*
 * Draws a themed single-line text field inside a card, with an optional supporting text below the
 * card. The overload with defaults adds a no-op focus callback and passes everything to the full
 * overload. The full overload keeps a local copy of the text and a focus flag as Compose state.
 * Edits from the TextField or the clear button go out through onValueChange and into that local
 * copy, which a debounced flow watches in order to call onFinishTyping. The focus flag drives the
 * card's border, background and elevation, and the indicator that the theme draws behind the
 * field.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.res.R
import app.theme2.GroupAppTheme
import braberix.BrabeRix
import braberix.Status
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot

/**
 * Entry point with defaults for every optional setting. It forwards each argument unchanged to the
 * full overload and passes an empty lambda for onFocusChange, so callers of this version get no
 * focus events.
 */
@Composable
fun GroupAppTextField(
    label: String,
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    isReadOnly: Boolean = false,
    isClearable: Boolean = false,
    showTrailingText: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChange: (TextFieldValue) -> Unit = { },
    wrapWidth: Boolean = false,
    onClick: (() -> Unit)? = null,
    onFinishTyping: () -> Unit = { }
) {
    GroupAppTextField(
        label = label,
        value = value,
        supportingText = supportingText,
        modifier = modifier,
        isEnabled = isEnabled,
        isError = isError,
        isReadOnly = isReadOnly,
        isClearable = isClearable,
        showTrailingText = showTrailingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        trailingIcon = trailingIcon,
        onValueChange = onValueChange,
        onFinishTyping = onFinishTyping,
        onClick = onClick,
        wrapWidth = wrapWidth,
        onFocusChange = { }
    )
}

/**
 * Full overload. Every parameter except onClick and wrapWidth has no default, so a call reaches
 * this version rather than the one above only when it also passes onFocusChange.
 */
@OptIn(ExperimentalMaterial3Api::class, FlowPreview::class)
@Composable
fun GroupAppTextField(
    label: String,
    value: TextFieldValue,
    supportingText: String?,
    modifier: Modifier,
    isEnabled: Boolean,
    isError: Boolean,
    isReadOnly: Boolean,
    isClearable: Boolean,
    showTrailingText: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    trailingIcon: (@Composable () -> Unit)?,
    onValueChange: (TextFieldValue) -> Unit,
    onFinishTyping: () -> Unit,
    onClick: (() -> Unit)? = null,
    wrapWidth: Boolean = false,
    onFocusChange: (FocusState) -> Unit,
) {
    val theme = GroupAppTextFieldTheme.defaultTheme()
    // Set from onFocusChanged and cleared on a released press when onClick is given. Only card
    // styling, the label style and the drawn indicator read it; it does not move real focus.
    var isFocused by remember { mutableStateOf(false) }
    // This is remembered without a key and changes through typing and the clear button. A new
    // value passed in from outside is copied into it below, so the debounce and the indicator's
    // has-text flag see that change too.
    val text = remember { mutableStateOf(value.text) }
    // Keyed on value.text, so it runs once at first composition and again only when the caller's
    // text changes. A new TextFieldValue with the same text but a different selection leaves the
    // local copy alone.
    LaunchedEffect(value.text) { text.value = value.text }
    // The collector below is started once and never restarted, so it reads the newest
    // onFinishTyping through this holder instead of the lambda from the first composition.
    val currentOnFinishTyping by rememberUpdatedState(onFinishTyping)

    // Reports the end of typing once the text has stayed unchanged for a while
    LaunchedEffect(text) {
        // snapshotFlow first emits the starting text, so onFinishTyping also fires about 500 ms
        // after the field first appears. For example, typing "a" then "ab" 100 ms apart gives one
        // call 500 ms after "ab". Typing "abc" and deleting back to "ab" within 500 ms gives no
        // call at all, because distinctUntilChanged drops a settled value equal to the last one
        // that was reported.
        snapshotFlow { text.value }
            .filterNot { it == null }
            .debounce(500)
            .distinctUntilChanged()
            .collect { currentOnFinishTyping.invoke() }
    }

    // The theme builds the outer column modifier from the caller's modifier, so caller padding and
    // size apply around both the card and the supporting text.
    Column(modifier = theme.columnModifier(modifier, isError, isReadOnly)) {
        // The selection colors are provided around the card only, which covers the TextField's
        // handles and highlight inside it.
        CompositionLocalProvider(LocalTextSelectionColors provides getTextSelectionColor()) {
            // A focused card gets the focused background color and the theme's focused border. An
            // unfocused card has a transparent background and no border.
            Card(
                modifier = theme.cardModifier(Modifier.wrapContentHeight(), isFocused, isError)
                    .background(if (isFocused) theme.focusedContainerColor else Color.Transparent),
                shape = RoundedCornerShape(theme.card.cornerRadius),
                colors = CardDefaults.cardColors(
                    containerColor = theme.containerColor,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = if (isFocused && theme.card.elevateOnFocus) {
                        // 1.dp is used only when the field is focused and the theme enables
                        // elevateOnFocus. In every other case the elevation comes from the
                        // text_field_elevation dimension.
                        1.dp
                    } else {
                        dimensionResource(R.dimen.text_field_elevation)
                    }
                ),
                border = if (isFocused) theme.card.focusedBorder else null,
            ) {
                // Padding and minimum height apply in all cases. Full width is added only when
                // wrapWidth is false, so a wrapped field sizes to its content.
                var fieldModifier = Modifier
                    .padding(theme.contentPadding)
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.text_field_min_height))
                if (!wrapWidth) {
                    fieldModifier = fieldModifier.fillMaxWidth()
                }
                val textFieldModifier = theme.textFieldModifier(
                    fieldModifier
                        .onFocusChanged {
                            // Updates the local flag before forwarding the event, so card styling
                            // and the caller see the same focus state.
                            isFocused = it.isFocused
                            onFocusChange(it)
                        }
                        .drawBehind {
                            // Read-only fields get no indicator. Because the focus flag and
                            // text.value are read inside the draw lambda, a change to either
                            // redraws the indicator. The has-text argument is false for empty or
                            // whitespace-only text.
                            if (!isReadOnly) {
                                theme.drawIndicator(
                                    this,
                                    isFocused,
                                    isError,
                                    !text.value.isNullOrBlank(),
                                    isEnabled
                                )
                            }
                        },
                    isError,
                    isReadOnly
                )
                // The color is cleared so that the TextField takes its text color from the
                // TextFieldColors built below, which switch between normal, error and disabled.
                val textStyle = theme.textStyle.copy(color = Color.Unspecified)
                val colors = groupAppTextFieldTextColor(GroupAppTextFieldTheme.defaultTheme(), isError, isReadOnly)

                // The collector exists only while onClick is non-null. It is cancelled if onClick
                // becomes null, and restarted whenever interactionSource or value changes.
                if (onClick != null) {
                    // A released press on the field counts as a click and drops the focus
                    LaunchedEffect(interactionSource, value) {
                        interactionSource.interactions.collect {
                            // Only the Release of a press counts as a click. Press and Cancel are
                            // ignored, so a drag that leaves the field does not fire onClick.
                            if (it is PressInteraction.Release) {
                                isFocused = false
                                onClick.invoke()
                            }
                        }
                    }
                }

                // onValueChange forwards the edit to the caller and also updates the local copy at
                // once, so the debounce and the indicator react even before the caller passes the
                // new value back.
                TextField(
                    value = value,
                    onValueChange = {
                        onValueChange.invoke(it)
                        text.value = it.text
                    },
                    modifier = textFieldModifier,
                    enabled = isEnabled,
                    readOnly = isReadOnly,
                    textStyle = textStyle,
                    label = {
                        // Until the field is focused or filled, the label takes the text's style
                        Text(
                            text = label,
                            style = if (!isFocused && value.text.isEmpty()) {
                                // When the field is unfocused and empty, the label uses the input
                                // text style. Once the field is focused or filled, it uses the
                                // smaller label style. The color is cleared in both cases so that
                                // the label colors in TextFieldColors apply.
                                theme.textStyle.copy(color = Color.Unspecified)
                            } else {
                                theme.labelStyle.copy(color = Color.Unspecified)
                            }
                        )
                    },
                    trailingIcon = {
                        Box {
                            // Turning off minimum interactive size enforcement keeps the clear
                            // IconButton from growing to the minimum touch size, so the trailing
                            // row stays compact.
                            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                Row(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.text_field_trailing_spacing),
                                            vertical = dimensionResource(R.dimen.text_field_trailing_vertical_padding)
                                        )
                                        .align(theme.trailingAlignment),
                                    horizontalArrangement = Arrangement.spacedBy(
                                        dimensionResource(R.dimen.text_field_trailing_spacing)
                                    ),
                                ) {
                                    // The trailing text's color comes from the theme's enabled and
                                    // disabled values rather than from TextFieldColors, so it does
                                    // not turn to the error color.
                                    if (showTrailingText) {
                                        Text(
                                            text = stringResource(R.string.text_field_trailing_text),
                                            modifier = Modifier
                                                .align(Alignment.CenterVertically)
                                                .padding(horizontal = 0.dp),
                                            style = theme.trailingTextStyle.copy(
                                                color = if (isEnabled) {
                                                    theme.colors.trailingText.normal
                                                } else {
                                                    theme.colors.trailingText.disabled
                                                }
                                            ),
                                            maxLines = 1,
                                        )
                                    }
                                    // The caller's icon sits between the optional trailing text
                                    // and the clear button.
                                    trailingIcon?.invoke()
                                    if (isClearable) {
                                        // Clearing sends an empty TextFieldValue (cursor at 0) to
                                        // the caller and empties the local copy. The debounce then
                                        // reports the end of typing 500 ms later, unless the
                                        // previous settled text was already empty.
                                        IconButton(
                                            onClick = {
                                                onValueChange.invoke(TextFieldValue(""))
                                                text.value = ""
                                            },
                                            modifier = Modifier.padding(horizontal = 0.dp),
                                        ) {
                                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                                        }
                                    }
                                }
                            }
                        }
                    },
                    isError = isError,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    maxLines = 1,
                    interactionSource = interactionSource,
                    shape = theme.shape,
                    colors = colors,
                )
            }

            // Shown below the card only when supportingText is non-null; its status follows
            // isError. Full width applies only when the theme's fillSupportingTextWidth flag is
            // set.
            supportingText?.let {
                BrabeRix(
                    text = it,
                    modifier = if (theme.fillSupportingTextWidth) {
                        Modifier.padding(theme.supportingTextPadding).fillMaxWidth()
                    } else {
                        Modifier.padding(theme.supportingTextPadding)
                    },
                    status = if (isError) Status.ERROR else Status.NEUTRAL
                )
            }
        }
    }
}

/**
 * Selection handles use the primary color and selected text uses selectionBackground, both read
 * from GroupAppTheme at composition time.
 */
@Composable
fun getTextSelectionColor(): TextSelectionColors = TextSelectionColors(
    handleColor = GroupAppTheme.colors.primary,
    backgroundColor = GroupAppTheme.colors.selectionBackground
)

/**
 * Starts from the Material 3 default colors and overrides only what the theme defines, so the
 * focused text color and focused trailing icon color keep their defaults.
 */
@Composable
private fun groupAppTextFieldTextColor(
    theme: GroupAppTextFieldTheme,
    isError: Boolean,
    isReadOnly: Boolean
): TextFieldColors = with(theme) {
    TextFieldDefaults.colors().copy(
        unfocusedTextColor = if (!isError) {
            colors.content.normal
        } else {
            colors.content.error
        },
        disabledTextColor = colors.content.disabled,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = if (isReadOnly) {
            Color.Transparent
        } else {
            containerColor
        },
        cursorColor = colors.content.cursor,
        errorCursorColor = colors.content.errorCursor,
        focusedIndicatorColor = Color.Unspecified,
        unfocusedIndicatorColor = Color.Unspecified,
        disabledIndicatorColor = Color.Unspecified,
        errorIndicatorColor = Color.Unspecified,
        unfocusedTrailingIconColor = colors.content.normal,
        disabledTrailingIconColor = colors.content.disabled,
        errorTrailingIconColor = colors.content.error,
        focusedLabelColor = colors.label.focused,
        unfocusedLabelColor = colors.label.normal,
        disabledLabelColor = colors.label.disabled,
        errorLabelColor = colors.label.error,
        unfocusedPlaceholderColor = colors.placeholder.normal,
        disabledPlaceholderColor = colors.placeholder.disabled,
    )
}
