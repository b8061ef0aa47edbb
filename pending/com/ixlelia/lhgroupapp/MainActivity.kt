package com.ixlelia.lhgroupapp

import app.analytics.AnalyticsEvent
import analytics.AnalyticsViewModel
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import appconfig.ConfigEvent
import appnavigation.StartDestination
import appnavigation.TabDestination
import appstate.AppStateViewModel
import appstate.PlayServicesChecker
import boardingpass.LanleLorPrepareUiComponent
import boardingpass.LanleLorPrepareUiHost
import boardingpass.LanleLorViewModel
import cleanup.TaskInBackgroundCleaner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarStyle
import com.quantummetric.instrument.QuantumMetric
import com.quantummetric.instrument.SessionCookieOnChangeListener
import config.FeatureConfig
import app.config5.TechConfig
import configuration.ConfigurationTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import debug.UnintendedLogoutSimulator
import app.servicelink.DynamicLinkHandler
import deeplink.ServiceLinkIntentHandler
import designsystem.R as DesignR
import dimens.dimenPx
import dispatchers.backgroundDispatcher
import drawables.BadgedIconDrawable
import errordialogs.FatalErrorDialog
import feature.FeatureViewModel
import feedback.RatingTrigger
import lannetix.LannetixAction
import lannetix.LannetixEvent
import solreno.LannetixViewModel
import home.HomeViewModel
import inappupdate.InAppUpdateManager
import inbox.MessageCenterViewModel
import javax.inject.Inject
import keyboard.clearFocusOnTouchOutside
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lazyutil.lazyValue
import logging.logDebug
import logoutdialogs.SessionExpiredDialog
import logoutdialogs.UnintendedLogoutDialog
import messagecenter.MarkMessageAsReadInteractor
import app.notification8.NotificationChannelManager
import notifications.NotificationPermissionStateTracker
import performance.PerformanceMonitor
import performance.TraceType
import permission.PermissionViewModel
import permissioncheck.AppPermission
import permissioncheck.AppPermissionChecker
import permissioncheck.PermissionState
import profile.ProfileBrineNorDialog
import quantummetric.UpdateQuantumDataInteractor
import app.rating.RatingDialogUiComponent
import schedulers.CoreSchedulers
import sensors.SensorViewModel
import session.LogoutReason
import startup.ApplicationStartTracker
import toast.showToast
import tracking.TabScreen
import transfer.TransferPnrDialog
import app.update.dialog.GoToUpdateDialog
import updatedialogs.MaintenanceDialog
import updatedialogs.UnsupportedOsVersionDialog
import viewext.hide
import viewext.setBottomPadding
import viewext.setLeftPadding
import viewext.setRightPadding
import viewext.setTopPadding
import viewext.setVisible
import viewext.setVisibleOrGone
import viewext.show

@AndroidEntryPoint
class MainActivity :
    BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    LanleLorPrepareUiHost {
    companion object {
        private const val SAVED_STATE_KEY = "mainActivityState"
        private const val NAV_CONTROLLER_KEY = "android-support-nav:controller:deepLinkExtras"
        private const val N_BUNDLE_KEY = "notificationId"
    }

    private var savedState = Bundle()

    @Inject
    lateinit var performanceMonitor: PerformanceMonitor

    @Inject
    lateinit var coreSchedulers: CoreSchedulers

    @Inject
    lateinit var ratingDialogUiComponent: RatingDialogUiComponent

    @Inject
    lateinit var permissionChecker: AppPermissionChecker

    @Inject
    lateinit var lanleLorPrepareUiComponent: LanleLorPrepareUiComponent

    @Inject
    lateinit var dynamicLinkHandler: DynamicLinkHandler

    @Inject
    lateinit var techConfig: TechConfig

    @Inject
    lateinit var notificationChannelManager: NotificationChannelManager

    @Inject
    lateinit var notificationPermissionStateTracker: NotificationPermissionStateTracker

    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var playServicesChecker: PlayServicesChecker

    @Inject
    lateinit var serviceLinkIntentHandler: ServiceLinkIntentHandler

    @Inject
    lateinit var messageCenterMarkMessageAsReadInteractor: MarkMessageAsReadInteractor

    @Inject
    lateinit var applicationStartTracker: ApplicationStartTracker

    @Inject
    lateinit var inAppUpdateManager: InAppUpdateManager

    @Inject
    lateinit var updateQuantumDataInteractor: UpdateQuantumDataInteractor

    @Inject
    lateinit var unintendedLogoutSimulator: UnintendedLogoutSimulator

    @Inject
    lateinit var configurationTracker: ConfigurationTracker

    @Inject
    lateinit var taskInBackgroundCleaner: TaskInBackgroundCleaner

    private val binding by lazyValue {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val appStateViewModel: AppStateViewModel by viewModels()
    private val lanleLorViewModel: LanleLorViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val messageCenterViewModel: MessageCenterViewModel by viewModels()
    private val featureViewModel: FeatureViewModel by viewModels()
    private val permissionViewModel: PermissionViewModel by viewModels()
    private val appLifecycleViewModel: LannetixViewModel by viewModels()
    private val sensorViewModel: SensorViewModel by viewModels()

    private val navController: NavController by lazyValue {
        findNavController(R.id.nav_host_fragment)
    }

    private val sensorManager by lazyValue {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * registerForActivityResult() has to be called before the activity reaches STARTED; a field
     * initializer meets that requirement.
     */
    private var locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            appLifecycleViewModel.onEvent(LannetixEvent.LocationPermissionResult(granted))
        }

    private var localeChangeReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the fields inside super.onCreate(), so this trace starts before it and
        // performanceMonitor is used only after it.
        val trace = FirebasePerformance.startTrace("MainActivity_onCreate")
        super.onCreate(savedInstanceState)
        performanceMonitor.measure(TraceType.MAIN_ACTIVITY_CREATE) {
            setupQuantumMetric()
            // Edge-to-edge is enabled before setContentView() so the first layout already draws
            // behind the system bars and receives insets.
            setupEdgeToEdge()
            setContentView(binding.root)
            setupWindowInsets()
            updateProfileTitle(appStateViewModel.isLoggedIn())
            // This needs the content view set first, because navController looks up
            // nav_host_fragment in the inflated layout.
            setupBottomBarStateObserver()
            observeViewModels()
            // Runs after the observers are attached, so config, login and logout events raised by
            // the start navigation are not missed.
            handleInitialLogin()
            setupToolbarView()
            registerLocaleChangeReceiver()
            createNotificationChannels()
            initAppUpdateManager()
            lanleLorPrepareUiComponent.attach(this)
            messageCenterViewModel.loadMessages()
            notificationPermissionStateTracker.track()
            configurationTracker.track()
            // Intent extras are handled last, once every view model and observer is in place.
            handleIntent(intent)
        }
        trace.stop()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The configuration is re-checked on every resume, not only at creation.
        appStateViewModel.checkConfiguration()
        permissionViewModel.refresh()
    }

    override fun onDestroy() {
        taskInBackgroundCleaner.clear()
        lanleLorPrepareUiComponent.detach()
        // The receiver is null when registration never happened, and then nothing is unregistered.
        localeChangeReceiver?.let { unregisterReceiver(it) }
        serviceLinkIntentHandler.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Dynamic links are resolved asynchronously here only for new intents. Both listeners are
        // bound to this activity, so they are dropped once it stops.
        handleDynamicLinks(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // stateBundle() returns savedState, so the component saves its state before that same
        // bundle is put into outState.
        lanleLorPrepareUiComponent.saveState()
        outState.putBundle(SAVED_STATE_KEY, savedState)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // savedState is replaced before restoreState(), so stateBundle() already returns the
        // restored bundle. When the key is missing, an empty bundle is used.
        savedState =
            savedInstanceState.getBundle(SAVED_STATE_KEY) ?: Bundle()
        lanleLorPrepareUiComponent.restoreState()
    }

    override fun stateBundle(): Bundle = savedState

    override fun onResume() {
        super.onResume()
        analyticsViewModel.onEvent(AnalyticsEvent.Resumed)
        // When the Play services check fails, the callback closes the activity.
        playServicesChecker.check(this) { finish() }
        appStateViewModel.refresh()
        // Sensors are started here and stopped in onPause(), so they are only listened to while
        // the activity is in the foreground.
        sensorViewModel.start(sensorManager)
        appLifecycleViewModel.onEvent(LannetixEvent.LocationPermissionState(hasLocationPermission()))
        trackApplicationStart()
    }

    override fun onPause() {
        sensorViewModel.stop()
        super.onPause()
    }

    override fun rootLayout(): ViewGroup {
        return binding.activityRootLayout
    }

    override fun onStart() {
        super.onStart()
        showRatingDialog()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        trackTabSelection(item)
        // Tapping the tab that is already selected only notifies the home view model. Returning
        // false leaves the selection unchanged.
        if (bottomNavigation().selectedItemId == item.itemId) {
            homeViewModel.onTabReselected()
            return false
        }
        when (item.itemId) {
            DesignR.id.nav_home -> tabNavigator().navigate(TabDestination.Home)
            DesignR.id.nav_trips -> tabNavigator().navigate(TabDestination.Trips())
            DesignR.id.nav_booking -> mainNavigator().openBooking()
            DesignR.id.nav_profile -> {
                tabNavigator().navigate(TabDestination.Profile)
                analyticsViewModel.onEvent(AnalyticsEvent.ProfileTabSelected)
            }
            DesignR.id.nav_services -> mainNavigator().openServices()
            else -> return item.onNavDestinationSelected(navController)
        }
        return true
    }

    private fun hasLocationPermission(): Boolean {
        return permissionChecker.check(AppPermission.ACCESS_FINE_LOCATION, hostContext()) == PermissionState.GRANTED
    }

    private fun observeViewModels() {
        setupAppConfig()
        setupLoginBehaviour()
        observeLannetixViewModel()
        // getContentIfNotHandled() lets each login event act only once, even when the observer is
        // re-attached. The feature state is reset before the boarding passes are reloaded.
        appStateViewModel.loginEvents().observe(this) { event ->
            event?.getContentIfNotHandled()?.let { loginEvent ->
                featureViewModel.reset()
                prepareViewModel().reload()
                permissionViewModel.onLoggedIn(loginEvent)
                dismissProfileBrineNorDialog()
            }
        }
        appStateViewModel.loggedInState().observe(this) { isLoggedIn ->
            updateProfileTitle(isLoggedIn)
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so the badge is
            // updated only while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                analyticsViewModel.uiState().collect { state ->
                    updateProfileBadge(state.showProfileBadge)
                }
            }
        }
        permissionViewModel.brivoLiaEvents().observe(this) { event ->
            event?.getContentIfNotHandled()?.let { amount ->
                showBrivoLiaDialog(amount)
            }
        }
    }

    private fun setupBottomBarStateObserver() {
        // The bottom bar is only visible on the top-level tab destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                DesignR.id.nav_home,
                DesignR.id.nav_trips,
                DesignR.id.nav_booking,
                DesignR.id.nav_profile,
                DesignR.id.nav_services,
                -> {
                    showBottomNavigation()
                }
                else -> {
                    hideBottomNavigation()
                }
            }
        }

        // This must run before the listener below. setupWithNavController() installs its own
        // item-selected listener, and the next line replaces it with this activity.
        bottomNavigation().setupWithNavController(navController)
        bottomNavigation().setOnNavigationItemSelectedListener(this)
    }

    private fun showBottomNavigation() {
        bottomNavigation().show()
    }

    private fun hideBottomNavigation() {
        bottomNavigation().hide()
    }

    private fun showFatalErrorDialog() {
        // The fatal-error and update dialogs replace each other, so at most one of them is on
        // screen.
        dismissGoToUpdateDialog()
        val fatalErrorDialog = FatalErrorDialog()
        fatalErrorDialog.show(supportFragmentManager)
    }

    /**
     * The flag in the view model ensures the update dialog is shown at most once while it stays
     * set.
     */
    private fun showGoToUpdateDialog() {
        if (!appStateViewModel.isUpdateDialogShown()) {
            dismissFatalErrorDialog()
            appStateViewModel.setUpdateDialogShown(true)
            val goToUpdateDialog = GoToUpdateDialog()
            goToUpdateDialog.show(supportFragmentManager)
        }
    }

    private fun showUnsupportedOsDialog() {
        val unsupportedOsVersionDialog = UnsupportedOsVersionDialog()
        unsupportedOsVersionDialog.show(supportFragmentManager)
    }

    private fun showMaintenanceDialog() {
        val maintenanceDialog = MaintenanceDialog()
        maintenanceDialog.show(supportFragmentManager)
    }

    private fun showUnintendedLogoutDialog() {
        val logoutDialog = UnintendedLogoutDialog()
        logoutDialog.show(supportFragmentManager)
    }

    private fun showSessionExpiredDialog() {
        val tokenExpiredDialog = SessionExpiredDialog()
        tokenExpiredDialog.show(supportFragmentManager)
    }

    private fun dismissFatalErrorDialog() {
        // The lookup is by tag; when no such dialog is showing it returns null and nothing is
        // dismissed.
        val errorDialog = supportFragmentManager.findFragmentByTag("FATAL_ERROR_DIALOG") as FatalErrorDialog?
        errorDialog?.dismiss()
    }

    private fun dismissProfileBrineNorDialog() {
        val logoutDialog = supportFragmentManager.findFragmentByTag("PROFILE_SOFT_LOGOUT_DIALOG") as ProfileBrineNorDialog?
        logoutDialog?.dismiss()
    }

    private fun dismissGoToUpdateDialog() {
        val updateDialog = supportFragmentManager.findFragmentByTag("GO_TO_UPDATE_DIALOG") as GoToUpdateDialog?
        updateDialog?.dismiss()
    }

    private fun dismissUpdateDialogs() {
        dismissFatalErrorDialog()
        dismissGoToUpdateDialog()
    }

    /**
     * Lets the system bars follow the brightness of the header color.
     */
    private fun setupEdgeToEdge() {
        // Both scrims are 0, which is a fully transparent colour. The lambda answers "is dark", so
        // a header that is not light gets light bar icons.
        val style = SystemBarStyle.auto(0, 0) {
            !ToolbarStyle.getColor("lx").isLightColor()
        }
        enableEdgeToEdge(style, style)
    }

    // Perceived luminance above one half counts as a light color
    private fun Int.isLightColor(): Boolean {
        // Worked values: white gives 1 - 255/255 = 0, below 0.5, so it is light; pure red gives 1
        // - 0.299 = 0.701, so it is dark; pure green gives 1 - 0.587 = 0.413, so it is light. The
        // three weights add up to 1, so the sum divided by 255 stays between 0 and 1.
        return 1 - (Color.red(this) * 0.299 + Color.green(this) * 0.587 + Color.blue(this) * 0.114) / 255 < 0.5
    }

    private fun setupAppConfig() {
        appStateViewModel.configEvents().observe(this) { event ->
            logDebug("Received config event $event")

            when (event) {
                is ConfigEvent.FatalError -> {
                    showFatalErrorDialog()
                }
                is ConfigEvent.Recovered -> {
                    dismissUpdateDialogs()
                }
                is ConfigEvent.UpdateRequired -> {
                    showGoToUpdateDialog()
                }
                is ConfigEvent.Maintenance -> {
                    showMaintenanceDialog()
                }
                is ConfigEvent.UnsupportedOsVersion -> {
                    showUnsupportedOsDialog()
                }
                is ConfigEvent.OpenUrl -> {
                    mainNavigator().openUrl(event.url)
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is checked only on ACTION_DOWN, and only when an EditText holds it. The event is
        // always passed on unchanged.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                focusedView.clearFocusOnTouchOutside(event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun setupLoginBehaviour() {
        appStateViewModel.logoutEvents().observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                logDebug("Successfully logged out, event: $it")
                when (it) {
                    // Unintended and session-expired logouts open dialogs. Any other reason shows
                    // a toast only when the tech config allows it.
                    LogoutReason.Unintended -> {
                        showUnintendedLogoutDialog()
                    }
                    LogoutReason.SessionExpired -> {
                        showSessionExpiredDialog()
                    }
                    else -> {
                        if (techConfig.isLogoutToastEnabled()) {
                            showToast("Logged out, event: $it")
                        }
                    }
                }
            }
        }
    }

    private fun observeLannetixViewModel(): Job {
        // Unlike the badge collection, this one runs for the whole lifecycle and is not paused
        // while the activity is stopped.
        return lifecycle.coroutineScope.launch {
            appLifecycleViewModel.actions().collect { action ->
                when (action) {
                    is LannetixAction.ShowDialog -> {
                        action.dialog.show(supportFragmentManager)
                    }
                    LannetixAction.RequestLocationPermission -> {
                        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
        }
    }

    private fun setupWindowInsets() {
        binding.run {
            headerView.setBackgroundColor(ToolbarStyle.getColor("lx"))
            ViewCompat.setOnApplyWindowInsetsListener(activityRootLayout) { _, windowInsets ->
                val systemBars =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                headerView.setTopPadding(systemBars.top)
                activityRootLayout.setLeftPadding(systemBars.left)
                activityRootLayout.setRightPadding(systemBars.right)

                // The navigation host keeps clear of the bottom system bar
                ConstraintSet().apply {
                    // With forceId left on, clone() throws when any child of the ConstraintLayout
                    // has no id.
                    setForceId(false)
                    clone(activityRootLayout)
                    setMargin(R.id.nav_host_fragment, ConstraintSet.BOTTOM, systemBars.bottom)
                    applyTo(activityRootLayout)
                }

                applyBottomNavInsets(bottomNavView, systemBars)

                // The insets are consumed here, so child views do not pad for the system bars a
                // second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun applyBottomNavInsets(bottomNav: BottomNavigationView, systemBars: Insets) {
        // The horizontal padding depends on how many tabs are shown
        val paddingRes = when (bottomNav.menu.size()) {
            4 -> DesignR.dimen.bottom_nav_padding_four_items
            5 -> DesignR.dimen.bottom_nav_padding_five_items
            else -> DesignR.dimen.bottom_nav_padding_default
        }
        val padding = bottomNav.dimenPx(paddingRes)

        bottomNav.setLeftPadding(padding)
        bottomNav.setRightPadding(padding)
        bottomNav.setBottomPadding(systemBars.bottom)
    }

    private fun handleIntent(intent: Intent) {
        markAssociatedMessageAsReadIfOpenedFromNotification(intent)
        handleServiceLink(intent)
    }

    private fun handleDynamicLinks(intent: Intent) {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    handlePendingDynamicLink(pendingDynamicLinkData)
                }
            }
            .addOnFailureListener(this) { e: Exception ->
                logDebug("Firebase dynamic link failed: $e")
            }
    }

    private fun handlePendingDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData) {
        dynamicLinkHandler.handle(pendingDynamicLinkData)
    }

    private fun handleServiceLink(intent: Intent) {
        // The dynamic link handler gets the intent first. The service link handler only sees
        // intents it declined.
        if (dynamicLinkHandler.handleIntent(intent)) return

        serviceLinkIntentHandler.handle(intent)
    }

    private fun handleInitialLogin() {
        val appConfigViewModel = appStateViewModel
        // Start screens are checked in this priority order, and only the first match is shown. A
        // deep link in the intent data is followed only when no start screen applies.
        if (appConfigViewModel.shouldShowOnboarding()) {
            tabNavigator().navigate(StartDestination.Onboarding)
        } else if (appConfigViewModel.shouldShowWhatsNew()) {
            mainNavigator().openWhatsNew()
        } else if (appConfigViewModel.shouldShowConsent()) {
            tabNavigator().navigate(StartDestination.Consent)
        } else if (appConfigViewModel.shouldShowLogin()) {
            tabNavigator().navigate(StartDestination.Login)
        } else if (intent.data != null) {
            navController.handleDeepLink(intent)
        }
    }

    private fun initAppUpdateManager() {
        inAppUpdateManager.setOnUpdateDownloadedListener(::showCompleteUpdateSnackbar)
    }

    /**
     * Reads the notification id either from the navigation deep link extras
     * or directly from the intent extras.
     */
    private fun getNotificationId(intent: Intent): String? {
        // Prefers the extras that the navigation library keeps under its deep-link key once it has
        // handled a deep link. Otherwise it reads the plain intent extras. Returns null when
        // neither holds the id.
        val result = (
            intent
                .extras
                ?.getBundle(NAV_CONTROLLER_KEY)?.getString(N_BUNDLE_KEY)
                ?: intent.extras?.getString(N_BUNDLE_KEY)
            )

        return result
    }

    private fun markAssociatedMessageAsReadIfOpenedFromNotification(intent: Intent) {
        getNotificationId(intent)?.let { notificationId ->
            lifecycleScope.launch(backgroundDispatcher()) {
                messageCenterMarkMessageAsReadInteractor.markAsRead(notificationId)
            }
        }
    }

    private fun showCompleteUpdateSnackbar() {
        val snackbar = Snackbar
            .make(
                this.binding.activityRootLayout,
                DesignR.string.in_app_update_downloaded,
                Snackbar.LENGTH_INDEFINITE,
            )
        snackbar.setTextColor(Color.WHITE)

        val snackbarActionButton =
            snackbar.view
                .findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        snackbarActionButton.isAllCaps = false
        snackbar.setActionTextColor(Color.GREEN)
        snackbar.setAction(DesignR.string.in_app_update_restart) {
            inAppUpdateManager.completeUpdate()
        }
        snackbar.show()
    }

    private fun initializeQuantumMetric(): QuantumMetric.Builder {
        return QuantumMetric.initialize("example-airline", "YOUR_QUANTUM_METRIC_UID", this)
    }

    private fun setupQuantumMetric() {
        if (featureConfig.isQuantumMetricEnabled()) {
            initializeQuantumMetric().start()
            // The cookie listener is added only when the feature is enabled, together with the
            // start call.
            QuantumMetric.addSessionCookieOnChangeListener(
                object : SessionCookieOnChangeListener() {
                    override fun onChange(
                        sessionCookie: String,
                        userCookie: String,
                    ) {
                        updateQuantumDataInteractor
                            .update(sessionCookie, userCookie)
                    }
                },
            )
        }
    }

    private fun updateProfileBadge(show: Boolean) {
        val menu = bottomNavigation().menu

        val item = menu.findItem(DesignR.id.nav_profile)

        if (show) {
            item.icon = BadgedIconDrawable(
                this,
                DesignR.drawable.ic_tab_profile,
                DesignR.drawable.ic_badge,
            )
        } else {
            item.setIcon(DesignR.drawable.ic_tab_profile)
        }
    }

    /**
     * Also called in onCreate() before loggedInState() is observed, so the tab has a title from
     * the start.
     */
    private fun updateProfileTitle(isLoggedIn: Boolean) {
        val menu = bottomNavigation().menu

        val item = menu.findItem(DesignR.id.nav_profile)

        item.title = getString(if (isLoggedIn) DesignR.string.tab_profile else DesignR.string.tab_login)
    }

    private fun trackTabSelection(item: MenuItem) {
        with(trackingManager) {
            when (item.itemId) {
                DesignR.id.nav_trips -> trackScreen(
                    TabScreen.Trips,
                )
                DesignR.id.nav_booking -> trackScreen(
                    TabScreen.Booking,
                )
                DesignR.id.nav_services -> trackScreen(
                    TabScreen.Services,
                )
                DesignR.id.nav_home -> trackScreen(
                    TabScreen.Home,
                )
                DesignR.id.nav_profile -> trackScreen(
                    TabScreen.Profile,
                )
            }
        }
    }

    private fun setupToolbarView() {
        // The debug button is hidden unless the flag is set, and its click listener is attached
        // only in that case.
        binding.debugButtonMessUpTokens.setVisibleOrGone(featureConfig.isDebugTokenButtonEnabled())

        if (featureConfig.isDebugTokenButtonEnabled()) {
            // Debug only: invalidates the stored tokens to simulate an unintended logout
            binding.debugButtonMessUpTokens.setOnClickListener {
                // Runs on the io scheduler, and both the result and any error are ignored. The
                // toast appears right after subscribing, not when the simulation finishes.
                unintendedLogoutSimulator.simulate()
                    .subscribeOn(coreSchedulers.io())
                    .subscribe(
                        {},
                        {},
                    )
                showToast("Tokens messed up!")
            }
        }
    }

    private fun showRatingDialog() {
        // Called from onStart(), so the trigger is set and the Compose content is replaced on
        // every start. The host view's visibility follows the component's callback.
        ratingDialogUiComponent.setTrigger(RatingTrigger.BEFORE_DEPARTURE)
        val onVisibilityChanged = { show: Boolean ->
            binding.composeDialog.setVisible(show)
        }
        binding.composeDialog.setContent {
            ratingDialogUiComponent.Content(onVisibilityChanged)
        }
    }

    private fun registerLocaleChangeReceiver() {
        localeChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The action is checked again even though the filter only admits this action; the
                // intent parameter itself may be null.
                if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
                    appStateViewModel.onLocaleChanged()
                }
            }
        }
        registerReceiver(localeChangeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    private fun createNotificationChannels() {
        notificationChannelManager.createChannels()
    }

    private fun trackApplicationStart() {
        applicationStartTracker.track()
    }

    private fun bottomNavigation(): BottomNavigationView {
        return binding.bottomNavView
    }

    override fun hostContext(): Context {
        return this
    }

    override fun lifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun prepareViewModel(): LanleLorViewModel {
        return lanleLorViewModel
    }

    private fun showBrivoLiaDialog(amount: Int) {
        // Only one transfer dialog is shown at a time. A new event is ignored while one with this
        // tag already exists.
        if (supportFragmentManager.findFragmentByTag("TransferPnrDialog") as TransferPnrDialog? == null) {
            TransferPnrDialog()
                .withAmount(amount)
                .show(supportFragmentManager, "TransferPnrDialog")
        }
    }
}
