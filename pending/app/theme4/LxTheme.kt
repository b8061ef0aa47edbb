package app.theme4

import lighttheme.surfaceTint

/**
 * Selected for flavor "lx"; uses lighttheme's surfaceTint, not accenttheme's.
 */
internal class LxTheme : MilesAndMoreTheme(surfaceTint)
