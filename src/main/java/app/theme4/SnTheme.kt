package app.theme4

// guess: the flavour's link blue
import app.theme.AppColors.azure as copyText

/**
 * Selected for flavor "sn"; copy text uses apptheme's copyText color.
 */
internal class SnTheme : MilesAndMoreTheme(copyText)
