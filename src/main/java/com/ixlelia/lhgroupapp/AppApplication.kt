/*
 * Starts the app process: onCreate runs a fixed series of setup steps on the main thread, then
 * starts an asynchronous cleanup chain whose failure is rethrown as an
 * ApplicationInitializationException. Every step after super.onCreate reads @Inject fields, so
 * that call stays first. The Rx chains started here go into one CompositeDisposable. The class
 * also answers WorkManager, Coil and the travel-documents receiver from injected or generated
 * objects. On every configuration change it resynchronises the language off the main thread.
 */
package com.ixlelia.lhgroupapp

import android.app.Application
import android.app.LocaleManager
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView
import app.bound.language.SyncMdsLanguageInteractor
import app.config4.AppConfigInitializer
import app.config5.AppConfig
import app.coroutines2.DispatcherProvider
import app.crash.BroadcastSafeExceptionHandler
import app.defaults.RuntimeConfig
import app.error.RxErrorHandler
import app.firebase2.FirebaseInitializer
import app.lifecycle.AppInitializer
import app.logging2.ErrorReporter
import app.logging2.LoggingInitializer
import app.network4.NetworkIdentifier
import app.performance.Flag
import app.performance.Tracer
import app.signature.SignatureVerifier
import app.webview.error.WebViewSetup
import weltevel.AkamaiSdkInitializer
import com.gu.toolargetool.TooLargeTool
import com.ixlelia.lhgroupapp.common.exception.ApplicationInitializationException
import com.ixlelia.lhgroupapp.ui.dialogfragment.blur.BlurKit
import com.dorvomex.sdk.llpublic.LLConfiguration
import devtools.DevToolsInstaller
import devtoolsplugin.DevToolsPlugin
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import legacyuser.LegacyUserStore
import coil.ImageLoader
import coil.ImageLoaderFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Provider
import workconfig.WorkManagerConfigurationFactory

open class AppApplication : AbstractBaseApplication(), androidx.work.Configuration.Provider, ImageLoaderFactory,
    injection.TravelDocumentsBroadcastReceiverComponentProvider {


    @Inject
    lateinit var loggerInitializer: LoggingInitializer

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Held as a Provider so the AppInitializer is only resolved when initApp calls get().
     */
    @Inject
    lateinit var appInitializer: Provider<AppInitializer>

    @Inject
    lateinit var langManager: Provider<SyncMdsLanguageInteractor>

    @Inject
    lateinit var signatureVerifier: SignatureVerifier

    /**
     * get() and create() run on every read of workManagerConfiguration, so each read builds a
     * fresh Configuration.
     */
    @Inject
    lateinit var workManagerConfigurationFactory: Provider<WorkManagerConfigurationFactory>

    @Inject
    lateinit var coreSchedulers: DispatcherProvider

    @Inject
    lateinit var webViewMultiProcessHandler: WebViewSetup

    @Inject
    lateinit var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks

    @Inject
    lateinit var firebaseConfigurator: FirebaseInitializer

    @Inject
    lateinit var akamaiInitializer: AkamaiSdkInitializer

    @Inject
    lateinit var migrationPreferences: LegacyUserStore

    @Inject
    lateinit var performanceMonitor: Tracer

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Holds the language-sync and init chains; CompositeDisposable.add returns false and disposes
     * the new chain if the composite is already disposed.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Called when application was initialized
     */
    private fun onInitialized() {}

    /**
     * Called when language was updated
     */
    private fun onLanguageUpdated() {}

    /**
     * Each change starts another sync without cancelling earlier ones, so several can run at once;
     * errors are only reported through ErrorLogger.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        addSubscription(
            Single.fromCallable(langManager::get)
                .flatMapCompletable { syncMdsLanguageInteractor ->
                    Completable.fromCallable { syncMdsLanguageInteractor.synchronize() }.subscribeOn(coreSchedulers.dbIO())
                }
                .observeOn(coreSchedulers.mainThread())
                .subscribe({ this.onLanguageUpdated() }, ErrorLogger)
        )
    }

    override fun onCreate() {
        // The trace spans super.onCreate too, but it stops when onCreate returns, not when the
        // async initApp chain finishes.
        val trace = FirebasePerformance.startTrace("AppApplication_onCreate")
        super<AbstractBaseApplication>.onCreate()
        // Installed right after injection so crashes in all later steps pass through the wrapping
        // handler.
        installUncaughtHandler()
        AppConfigInitializer.configureApp()
        performanceMonitor.startTrace(Flag.APP_STARTUP, true)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        initLogger()
        signatureVerifier.verifySignatures()
        initWebViewProcess()
        initComponents()
        initApp()
        // Runs last; it has no dependency on the async init chain.
        applyLocaleConfig()
        trace.stop()
    }

    /**
     * The cast throws ClassCastException if the generated component does not implement this
     * interface.
     */
    override fun travelDocumentsBroadcastReceiverComponent() =
        generatedComponent() as injection.TravelDocumentsBroadcastReceiverComponent

    /**
     * Hands Coil the injected loader, so Coil and injected callers share one instance.
     */
    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    override val workManagerConfiguration: androidx.work.Configuration
        get() = workManagerConfigurationFactory.get().create()

    /**
     * Open so subclasses can change the set; the Rx error handler is installed here, before
     * initApp subscribes, so that chain is already covered.
     */
    protected open fun initComponents() {
        if (appConfig.tech.isDebugToolsEnabled()) {
            DevToolsInstaller(this).addPlugin(NetworkIdentifier()).addPlugin(DevToolsPlugin()).install()
        }
        if (appConfig.tech.isTooLargeToolEnabled()) {
            TooLargeTool.startLogging(this)
        }
        BlurKit.init(this)
        configureFirebase()
        installRxErrorHandler()
        initAkamai()
        configureDorvoMex()
    }

    private fun configureFirebase() {
        firebaseConfigurator.initialize()
    }

    private fun installRxErrorHandler() {
        // Replaces any earlier global RxJava error handler for the whole process.
        RxJavaPlugins.setErrorHandler(RxErrorHandler())
    }

    /**
     * Does nothing unless indoor maps are enabled; the theme path depends on the airline code.
     */
    private fun configureDorvoMex() {
        if (appConfig.feature.isIndoorMapsEnabled()) {
            val mapThemePath = getMapThemePath()
            LLConfiguration.getSingleton().setLlUIThemeDefaultFilePathRelativeToAssetsDir(mapThemePath)
            LLConfiguration.getSingleton().setApplicationContext(applicationContext)
            LLConfiguration.getSingleton().setAccountID("YOUR_DORVOMEX_ACCOUNT_ID")
        }
    }

    /**
     * Match is case-sensitive: "os" gives dorvomex/OSMapsTheme.json, while "OS" or any unlisted
     * code falls through to the LH theme.
     */
    private fun getMapThemePath() : String =
        when (appConfig.general.airlineCode()) {
            "lh" -> "dorvomex/LHMapsTheme.json"
            "os" -> "dorvomex/OSMapsTheme.json"
            "sn" -> "dorvomex/SNMapsTheme.json"
            "lx" -> "dorvomex/LXMapsTheme.json"
            "az" -> "dorvomex/AZMapsTheme.json"
            else -> "dorvomex/LHMapsTheme.json"
        }

    private fun initAkamai() {
        akamaiInitializer.initialize()
    }

    /**
     * cleanup() runs on dbIO, then web debugging is set on the main thread, then onInitialized
     * runs on main; the Boolean from addSubscription is ignored by onCreate.
     */
    private fun initApp(): Boolean {
        return addSubscription(
            appInitializer.get()
                .cleanup()
                .subscribeOn(coreSchedulers.dbIO())
                .andThen(enableWebDebuggingAsync())
                .observeOn(coreSchedulers.mainThread())
                .subscribe({ onInitialized() }, InitErrorHandler)
        )
    }

    private fun addSubscription(subscription: Disposable): Boolean {
        return subscriptions.add(subscription)
    }

    /**
     * Wraps whatever handler is already set; if none is set it only reports the problem and leaves
     * the default handler null.
     */
    private fun installUncaughtHandler() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (currentHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(BroadcastSafeExceptionHandler(currentHandler))
        } else {
            ErrorReporter.report(IllegalStateException("Thread.getDefaultUncaughtExceptionHandler is null, CustomUncaughtExceptionHandler is not set"))
        }
    }

    /**
     * Applies the suffix for every airline except "os"; for "os" only once migration is done, e.g.
     * "lh" always applies, "os" before migration skips.
     */
    private fun initWebViewProcess() {
        if (appConfig.general.airlineCode() != "os" || migrationPreferences.isMigrationDone()) {
            webViewMultiProcessHandler.applyWebViewDataSuffix()
        }
    }

    /**
     * Only on API 34 and above; tags are joined with commas, e.g. ["en","de"] becomes "en,de",
     * then parsed back into a LocaleList.
     */
    private fun applyLocaleConfig() {
        if (Build.VERSION.SDK_INT >= 34) {
            val localeManager = applicationContext.getSystemService(LocaleManager::class.java)
            val locales: LocaleList = LocaleList.forLanguageTags(RuntimeConfig.locales.joinToString(","))
            localeManager.setOverrideLocaleConfig(LocaleConfigFactory.createLocaleConfig(locales))
        }
    }

    /**
     * Initializes logging
     */
    private fun initLogger() {
        loggerInitializer.initLogging()
    }

    /**
     * Only turns debugging on; it never turns it off when the flag is false.
     */
    private fun enableWebDebugging(application: AppApplication) {
        if (application.appConfig.tech.isWebViewDebuggingEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * fromAction defers the call until subscription, and subscribeOn moves the static WebView call
     * onto the main thread.
     */
    private fun enableWebDebuggingAsync(): Completable {
        return Completable.fromAction { enableWebDebugging(this) }.subscribeOn(coreSchedulers.mainThread())
    }

    /**
     * Wraps any init failure with the original error as cause and throws it from the error
     * consumer instead of swallowing it.
     */
    private object InitErrorHandler : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(error: Throwable) {
            throw ApplicationInitializationException("Unable to initialize Application!", error)
        }
    }

    /**
     * Reports the error and lets the chain end quietly.
     */
    private object ErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(error: Throwable) {
            ErrorReporter.reportException(error)
        }
    }
}
