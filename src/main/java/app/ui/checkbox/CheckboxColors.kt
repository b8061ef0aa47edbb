/*
 * Holds one colour for each of the four checkbox states, keyed by CheckboxState, so getValue finds
 * every state.
 */
package app.ui.checkbox

import androidx.compose.ui.graphics.Color

open class CheckboxColors(default: Color, error: Color, checked: Color, disabled: Color) {
    val colors: Map<CheckboxState, Color> = mapOf(
        CheckboxState.DEFAULT to default,
        CheckboxState.ERROR to error,
        CheckboxState.CHECKED to checked,
        CheckboxState.DISABLED to disabled
    )
}
