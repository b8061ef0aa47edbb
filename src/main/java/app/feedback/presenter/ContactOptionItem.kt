/*
 * Menu entry that holds one contact option's icon, texts, first and last flags, option type and
 * priority.
 */
package app.feedback.presenter

import app.menu.ui.MenuItem2 as MenuItem

data class ContactOptionItem(
    val iconRes: Int,
    val title: String,
    val description: String?,
    val linkText: String?,
    val firstItem: Boolean,
    val lastItem: Boolean,
    val type: HelpCenterContactOption,
    val priority: Int
) : MenuItem()
