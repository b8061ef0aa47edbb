/*
 * Check-mark tint for the lh flavor, taken from LhColors.tint().
 */
package app.ui.itemlist

import app.theme4.LhColors

internal object LhTheme : ItemListTheme(LhColors.tint())
