/*
 * Medium right-icon link theme, which uses the titleLarge text style.
 */
package app.textlink.ui

import app.theme3.titleLarge

class RightIconMediumTheme : RightIconTheme(titleLarge)
