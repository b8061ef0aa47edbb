/*
 * Marker style for list items: bullet character or tinted check-mark icon.
 */
package app.ui.itemlist

enum class ListType {
  BULLET,
  CHECKMARK,
}
