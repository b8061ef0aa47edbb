package app.theme4

import accenttheme.surfaceTint

/**
 * Selected for flavor "os"; uses accenttheme's surfaceTint, not lighttheme's.
 */
internal class OsTheme : MilesAndMoreTheme(surfaceTint)
