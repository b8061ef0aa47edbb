/*
 * Medium left-icon link theme; only the text style is chosen here.
 */
package app.textlink.ui

import app.theme.labelStyleMedium

class LeftIconMediumTheme : LeftIconTheme(labelStyleMedium)
