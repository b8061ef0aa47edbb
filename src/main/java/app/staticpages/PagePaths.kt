package app.staticpages

import app.staticpages.keys.PageKey

object PagePaths {
    /**
     * Prefix shared by the page paths in the configs.
     */
    val basePath = "${PageKey.BASE_AIREM}/${PageKey.LANG_COUNTRY}"

    val continueBase = "${PageSettings.appDomain}.solo_continue/"

    /** The paths object, as callers that hold an instance read it. */
    val instance: PagePaths get() = this
}
