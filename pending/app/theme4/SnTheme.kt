package app.theme4

import apptheme.copyText

/**
 * Selected for flavor "sn"; copy text uses apptheme's copyText color.
 */
internal class SnTheme : MilesAndMoreTheme(copyText)
