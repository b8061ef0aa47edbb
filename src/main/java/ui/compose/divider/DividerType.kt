/*
 * Picks which of a flavor's DividerTheme lines a divider uses.
 */
package ui.compose.divider

enum class DividerType {
    PRIMARY,
    SECONDARY,
}
