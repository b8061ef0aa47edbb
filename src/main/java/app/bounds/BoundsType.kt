/*
 * Names the two kinds of bound listing: IRREG or ALL_BOUNDS.
 */
package app.bounds

enum class BoundsType {
    IRREG,
    ALL_BOUNDS;
}
