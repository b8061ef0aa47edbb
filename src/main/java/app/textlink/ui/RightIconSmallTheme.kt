/*
 * Small right-icon link theme, which uses the labelLarge text style.
 */
package app.textlink.ui

import app.theme3.labelLarge

class RightIconSmallTheme : RightIconTheme(labelLarge)
