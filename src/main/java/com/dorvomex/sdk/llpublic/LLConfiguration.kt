/*
 * Holds the SDK's settings in one process-wide instance. Context, account and theme path can be
 * set only through their setters, and are read through read-only properties or through require
 * methods that throw while the value is unset. Display switches are plain mutable properties.
 */
package com.dorvomex.sdk.llpublic

import android.content.Context

/**
 * The indoor-map SDK's settings, one instance for the process: the app sets its context, account
 * and theme file at start; the map screens read them and the display switches.
 */
class LLConfiguration private constructor() {

    private var context: Context? = null
    private var account: String? = null
    private var themeFilePath: String? = null

    val applicationContext: Context?
        get() = context
    val accountID: String?
        get() = account
    val llUIThemeDefaultFilePathRelativeToAssetsDir: String?
        get() = themeFilePath

    var hideMapControls = false
    var preventInitialPanAndZoom = false
    var cameraAnimationDurationMilliseconds = 1000L
    var darkMode = false
    var doShowAboutOnShake = false
    var doPreventDebouncingAnalyticsEvents = false
    var doLogMapbox = false

    fun setApplicationContext(applicationContext: Context) {
        // Stores the application context rather than the given one, so an Activity passed in is
        // not kept alive by the singleton.
        context = applicationContext.applicationContext ?: applicationContext
    }

    fun setAccountID(accountID: String) {
        account = accountID
    }

    fun setLlUIThemeDefaultFilePathRelativeToAssetsDir(path: String) {
        themeFilePath = path
    }

    /**
     * Throws until setApplicationContext has been called.
     */
    fun requireApplicationContext(): Context =
        context ?: throw IllegalStateException("LLConfiguration: the application context is not set")

    fun requireAccountID(): String =
        account ?: throw IllegalStateException("LLConfiguration: the account ID is not set")

    companion object {
        // Created eagerly; the private constructor makes this the only instance.
        private val singleton = LLConfiguration()

        @JvmStatic
        fun getSingleton(): LLConfiguration = singleton
    }
}
