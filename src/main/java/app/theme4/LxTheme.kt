/*
 * Theme for flavour "lx": copy text uses theme3 surfaceTintColor.
 */
package app.theme4

import app.theme3.surfaceTintColor as surfaceTint

internal class LxTheme : MilesAndMoreTheme(surfaceTint)
