/*
 * Pairs a key with a size in bytes and its child nodes, forming the tree that Bundle.toSizeTree
 * builds with one child per key.
 */
package app.debug

data class SizeTree(
    val key: String,
    val totalSize: Int,
    val subTrees: List<SizeTree>,
)
