/*
 * Where a link puts its icon; NONE draws no icon, and THEME_DEFAULT defers to the theme.
 */
package app.textlink.ui

enum class IconSide {
    LEFT,
    RIGHT,
    NONE,
    THEME_DEFAULT,
}
