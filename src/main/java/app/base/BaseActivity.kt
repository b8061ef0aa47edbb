/*
 * Sets up every activity that extends it: the base context is wrapped for locale on attach, then
 * onCreate applies the app theme, localizes the application context, runs extra setup on Android
 * 12 and newer, and logs the class name.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.core.LocaleContextWrapper
import app.core.LocalizedContextHolder
import app.navigation2.AppNavigator
import app.navigation5.NavigationController
import com.ixlelia.lhgroupapp.ResourceIdGroupThree
import compat.Api31ActivityConfigurator
import logging.AppLogger

/**
 * Base activity that provides common functionality such as logging and localization.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    lateinit var navigator: AppNavigator
    lateinit var globalNavigator: NavigationController
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var trackingManager: AnalyticsTracker
    /**
     * Read in onCreate, so it must be assigned before onCreate runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContextProvider: LocalizedContextHolder


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the theme is in place before the window and views are
        // created.
        setTheme(ResourceIdGroupThree.appTheme)
        super.onCreate(savedInstanceState)
        applicationContextProvider.wrapWithLocale(applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { Api31ActivityConfigurator.Companion.configure(this) }
        AppLogger.log(javaClass.name + " created")
    }

}
