package app.airline

import android.net.Uri
import app.staticpages.BasePageConfig

/** The flavour's page parameters (the page config's ckpParams) added to a link that lacks them. */
class PageConfigUriParameters(private val webViewConfig: BasePageConfig) : AirlineUriParameters {
    override fun withAirlineParameters(uri: Uri): Uri {
        val missing = webViewConfig.ckpParams.filterKeys { uri.getQueryParameter(it) == null }
        if (missing.isEmpty()) return uri
        return uri.buildUpon().apply { missing.forEach { (key, value) -> appendQueryParameter(key, value) } }.build()
    }
}
