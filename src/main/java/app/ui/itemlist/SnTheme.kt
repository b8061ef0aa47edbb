/*
 * Item list theme for the sn flavor, with pure black check marks.
 */
package app.ui.itemlist

import app.theme.AppColors

internal object SnTheme : ItemListTheme(AppColors.pureBlack())
