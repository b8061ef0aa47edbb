/*
 * Theme for flavour "os": copy text uses theme5 LightColors surfaceTint.
 */
package app.theme4

import app.theme5.LightColors.surfaceTint

internal class OsTheme : MilesAndMoreTheme(surfaceTint)
