package app.theme4

// guess: the flavour's primary colour
import app.theme4.LhColors.primary as copyText

/**
 * Selected for flavor "lh"; copy text uses basetheme's copyText color.
 */
internal class LhTheme : MilesAndMoreTheme(copyText)
