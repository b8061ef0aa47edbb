/*
 * Two-value enum that marks content as an image or as an icon.
 */
package app.valrerex

enum class IconKind {
    IMAGE, ICON
}
