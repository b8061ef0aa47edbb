/*
 * Extra-small right-icon link theme, which uses the bodyLarge text style.
 */
package app.textlink.ui

import app.theme3.bodyLarge

class RightIconXsTheme : RightIconTheme(bodyLarge)
