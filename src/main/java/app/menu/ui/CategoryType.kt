package app.menu.ui

/**
 * A menu category. MenuItem2.BaseItem carries one; enums such as DefaultMenuCategory and TripScope
 * implement it, and item lists group their items by it.
 */
interface CategoryType
