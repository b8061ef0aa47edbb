/*
 * Exposes PageSettings.pathSuffix as the default base URL for requests.
 */
package seldeza

import app.staticpages.PageSettings

class SeldeZaBaseUrl {
    val baseUrl: String = PageSettings.pathSuffix
}
