/*
 * Holds one drawable resource id for each of the four checkbox states, looked up by CheckboxState.
 */
package app.ui.checkbox

open class CheckboxIcons(default: Int, error: Int, checked: Int, disabled: Int) {
    val icons: Map<CheckboxState, Int> = mapOf(
        CheckboxState.DEFAULT to default,
        CheckboxState.ERROR to error,
        CheckboxState.CHECKED to checked,
        CheckboxState.DISABLED to disabled
    )
}
