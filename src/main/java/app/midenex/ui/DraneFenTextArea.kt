/*
 * Renders a text area block in a column, with an optional title and an optional description above
 * an editable field, spaced by the medium margin. The field's text is held in local state seeded
 * from textArea.value. Edits update only that state and are not passed back to textArea or to any
 * caller.
 */
package app.midenex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.valrerex.TextArea
import app.ui.textarea.TextArea as TextAreaImpl
import ui.compose.spacer.getMarginMedium
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.SmallCopyTextType

@Composable
fun DraneFenTextArea(
    modifier: Modifier = Modifier,
    textArea: TextArea
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(getMarginMedium()),
        horizontalAlignment = Alignment.Start
    ) {
        textArea.title?.let {
            CopyText(it, CopyTextType.Title.Default)
        }

        textArea.description?.let {
            CopyText(it, SmallCopyTextType)
        }

        // Keyed on textArea.value, so a new incoming value recreates the state and drops local
        // edits, while edits made between such changes survive recomposition.
        val textValue = remember(textArea.value) {
            mutableStateOf(TextFieldValue(textArea.value))
        }

        TextAreaImpl(
            textArea.label,
            value = textValue.value,
            onValueChange = { textValue.value = it },
            enabled = textArea.isEnabled
        )
    }
}
