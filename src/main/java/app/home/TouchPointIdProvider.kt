/*
 * Maps the configured locale to a touch-point id string, and returns "200" for any locale not
 * listed.
 */
package app.home

import app.config5.GeneralConfig

class TouchPointIdProvider(private val generalConfig: GeneralConfig) {
    fun getTouchPointId(): String {
        // Matching is exact and case-sensitive, so "LX" falls through to the default.
        return when (generalConfig.locale) {
            LOCALE_OS -> OS_TOUCHPOINT
            LOCALE_SN -> SN_TOUCHPOINT
            LOCALE_LX -> LX_TOUCHPOINT
            else -> DEFAULT_TOUCHPOINT
        }
    }

    private companion object {
        private const val OS_TOUCHPOINT = "700"
        private const val DEFAULT_TOUCHPOINT = "200"
        private const val LOCALE_LX = "lx"
        private const val SN_TOUCHPOINT = "800"
        private const val LX_TOUCHPOINT = "400"
        private const val LOCALE_SN = "sn"
        private const val LOCALE_OS = "os"
    }
}
