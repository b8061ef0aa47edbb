/*
 * Visual states of a checkbox; each theme gives every state an icon and a colour.
 */
package app.ui.checkbox

enum class CheckboxState {
    DEFAULT,
    CHECKED,
    ERROR,
    DISABLED,
}
