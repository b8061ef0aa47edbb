/*
 * Supplies a category value for menu items that have no category.
 */
package app.menu.ui

enum class DefaultMenuCategory : CategoryType {
    NONE
}
