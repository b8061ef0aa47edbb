/*
 * One text section entry with an int style and an optional bullet flag.
 */
package irreg

data class IrregTextUiModel(
    val text: String,
    val textStyle: Int,
    val addBulletlist: Boolean = false
) : IrregSection
