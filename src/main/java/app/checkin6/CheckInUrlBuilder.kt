/*
 * Builds the check-in web page URL from the configured home path. It appends language, last
 * region, tenant, app id and mode as query parameters, plus an optional entry.
 */
package app.checkin6

import android.net.Uri
import app.common.ApplicationLocaleProvider
import app.config5.GeneralConfig
import app.staticpages.BasePageConfig

class CheckInUrlBuilder(
    private val webviewConfig: BasePageConfig,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val generalConfig: GeneralConfig
) {

    /**
     * Maps the configured locale to an upper-case tenant code, e.g. "lx" gives "LX". Any other
     * value gives an empty string, which is still appended as "TENANT=".
     */
    private fun tenantCode(): String {
        return when (generalConfig.locale) {
            "lh" -> "LH"
            "lx" -> "LX"
            "os" -> "OS"
            "az" -> "AZ"
            "sn" -> "SN"
            else -> ""
        }
    }

    fun buildUrl(
        mode: String,
        entry: String?
    ): String {
        // Uri.Builder encodes each appended value and keeps any query already present in the home
        // path.
        val builder = Uri.parse(webviewConfig.homePath)
            .buildUpon()
            .appendQueryParameter(LANGUAGE, applicationLocaleProvider.getLanguageCode())
            .appendQueryParameter(COUNTRY, applicationLocaleProvider.getLastRegion())
            .appendQueryParameter(TENANT, tenantCode())
            .appendQueryParameter(APPID, DEFAULT_APP_ID)
            .appendQueryParameter(MODE, mode)

        // ENTRY is appended only for a non-null entry, so a null entry leaves the parameter out
        // entirely.
        entry?.let { builder.appendQueryParameter(ENTRY, it) }

        return builder.build().toString()
    }

    private companion object {
        private const val ENTRY = "ENTRY"
        private const val LANGUAGE = "LANGUAGE"
        private const val DEFAULT_APP_ID = "YOUR_APP_ID"
        private const val APPID = "APPID"
        private const val COUNTRY = "COUNTRY"
        private const val MODE = "MODE"
        private const val TENANT = "TENANT"
    }
}
