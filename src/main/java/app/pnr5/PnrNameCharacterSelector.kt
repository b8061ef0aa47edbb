/*
 * Picks the name filter for PNR names from the configured locale. Locale "lx" gets the letter
 * special-character filter, and every other locale gets the localized default.
 */
package app.pnr5

import app.config5.GeneralConfig
import app.namefilter.NameFilter
import app.pnr6.LetterNameFilter
import app.pnr6.LocalizedNameFilter

abstract class PnrNameCharacterSelector {

    companion object {
        /**
         * Lets Java callers invoke select as a static method.
         */
        @JvmStatic
        fun select(
            generalConfig: GeneralConfig,
            pnrNameAllowedSpecialCharacters: LetterNameFilter,
            defaultPnrNameAllowedCharacters: LocalizedNameFilter
        ): NameFilter = when {
          generalConfig.locale == "lx" -> pnrNameAllowedSpecialCharacters
          generalConfig.locale == "os" -> defaultPnrNameAllowedCharacters
          else -> defaultPnrNameAllowedCharacters
        }
    }

}
