/*
 * Kinds of catering choice a CateringPreorder URL leads to: pre-order or pre-selection.
 */
package catering

enum class CateringPreorderType {
    PREORDER,
    PRESELECT
}
