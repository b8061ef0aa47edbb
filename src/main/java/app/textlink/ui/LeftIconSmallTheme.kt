/*
 * Small left-icon link theme; only the text style is chosen here.
 */
package app.textlink.ui

import app.theme.labelStyleSmall

class LeftIconSmallTheme : LeftIconTheme(labelStyleSmall)
