package app.theme4

import basetheme.copyText

/**
 * Selected for flavor "lh"; copy text uses basetheme's copyText color.
 */
internal class LhTheme : MilesAndMoreTheme(copyText)
