/*
 * Item list theme for the lx flavor, with black check marks.
 */
package app.ui.itemlist

import app.theme3.blackColor

internal object LxTheme : ItemListTheme(blackColor)
