/*
 * Parses the configured home path once at construction and splits it into the base URL,
 * environment and branch of a CheckInUrl.
 */
package webview.url

import android.net.Uri
import app.checkin2.CheckInUrl
import app.staticpages.BasePageConfig

class WebviewUrlParts(webviewConfig: BasePageConfig) {

    private val uri: Uri = Uri.parse(webviewConfig.homePath)

    /**
     * Environment and branch become empty strings when the parsed host or path is null.
     */
    fun toUrlParts(): CheckInUrl =
        CheckInUrl(
            baseUrl = "${uri.scheme}://${uri.host}",
            environment = uri.host.orEmpty(),
            branch = uri.path.orEmpty(),
        )
}
