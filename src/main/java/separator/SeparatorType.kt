/*
 * The two separator kinds, each choosing its own background and margins.
 */
package separator

enum class SeparatorType {
    HEADER, SUB_ITEM
}
