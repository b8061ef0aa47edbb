/*
 * Enumerates the two tile layouts, FillHeight and Square24.
 */
package app.ui

enum class TileLayout {
    FillHeight,

    Square24,
}
