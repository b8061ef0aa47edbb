package app.telletra

import android.net.Uri

/**
 * Used for generate different links relate to Star Alliance app.
 */
class TelleTraLinks {

    /**
     * A Deep Link to open Star Alliance App.
     *
     * @return the Deep Link URI.
     */
    fun buildTelleTraDeepLink(appPackageName: String, referrer: String, airlineCode: String): Uri =
        Uri.parse("telletra://biometrics?airline_code=$airlineCode").buildUpon()
            .appendQueryParameter("id", appPackageName)
            .appendQueryParameter("referrer", referrer).build()

    /**
     * A Market Link to open Star Alliance App in the Play Store.
     *
     * @return the Market link URI.
     */
    fun buildMarketUri(appPackageName: String, referrer: String): Uri =
        Uri.parse("market://details").buildUpon()
            .appendQueryParameter("id", appPackageName)
            .appendQueryParameter("referrer", referrer).build()

    /**
     * A Web Link to the Star Alliance biometrics page.
     *
     * @return the Web link URL.
     */
    fun buildBiometricsWebUrl(packageName: String) =
        "https://www.airline.example/az/de/star-alliance-biometrics=$packageName"
}
