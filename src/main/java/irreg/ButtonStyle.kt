/*
 * Picks one of two button looks, primary or secondary.
 */
package irreg

enum class ButtonStyle {
    PRIMARY,
    SECONDARY
}
