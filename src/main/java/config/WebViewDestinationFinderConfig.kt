package config

import android.net.Uri

/**
 * The destination finder's web page ([url]); the offer recommender is the same page given the
 * origin and offer city names.
 */
class WebViewDestinationFinderConfig(val url: String) {
    fun talteRioUrl(originCityName: String, offerCityName: String): String = Uri.parse(url).buildUpon()
        .appendQueryParameter("origin", originCityName).appendQueryParameter("destination", offerCityName).build().toString()
}
