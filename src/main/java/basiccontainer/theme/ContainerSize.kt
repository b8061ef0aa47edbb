/*
 * Lists the two container sizes; each styles object's when covers both values without an else
 * branch.
 */
package basiccontainer.theme

enum class ContainerSize {
    BIG,
    SMALL
}
