/*
 * os flavor theme: check marks use the light inverse surface color.
 */
package app.ui.itemlist

import app.theme5.LightColors

internal object OsTheme : ItemListTheme(iconTint = LightColors.inverseSurface)
