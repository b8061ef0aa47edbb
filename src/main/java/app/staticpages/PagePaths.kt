package app.staticpages

import app.staticpages.keys.PageKey

object PagePaths {
    /**
     * Prefix shared by the page paths in the configs.
     */
    val basePath = "${PageKey.BASE_AIREM}/${PageKey.LANG_COUNTRY}"

    val continueBase = "${PageSettings.appDomain}.solo_continue/"
}
