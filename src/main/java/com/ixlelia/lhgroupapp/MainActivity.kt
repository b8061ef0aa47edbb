/*
 * Hosts the app's main screen: a bottom navigation bar over a navigation host, with edge-to-edge
 * insets, start-up routing and app-wide dialogs. onCreate wires everything in a fixed order. After
 * that, lifecycle callbacks drive refreshes, shake detection and the rating prompt, while LiveData
 * and flow observers turn view model events into dialogs, toasts, tab titles and badges. Incoming
 * intents take two paths: dynamic links resolve asynchronously through Firebase and the injected
 * handler, while other intents mark a notification's message as read and go to the service link
 * processor.
 */
package com.ixlelia.lhgroupapp

import app.profile.activedot.ActiveDotOnProfileTabViewModel
import app.profile.activedot.ProfileTabUiEvent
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
import app.main.GooglePlayServicesChecker
import app.boardingpass.presentation.BoardingPassPresenter
import app.boardingpass.presentation.BoardingPassHost
import app.boardingpass.presentation.BoardingPassViewModel
import app.reset.Clearable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarTheme
import com.quantummetric.instrument.QuantumMetric
import com.quantummetric.instrument.SessionCookieOnChangeListener
import config.FeatureConfig
import app.config5.TechConfig
import app.tracking.DeviceStateTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import identity.TokenDestroyer
import app.servicelink.DynamicLinkHandler
import app.servicelink.ServiceLinkIntentProcessor
import designsystem.R as DesignR
import app.ui.resources.dimenPixelSize
import dispatchers.backgroundDispatcher
import drawables.BadgedIconDrawable
import ui.dialog.fatalerror.FatalErrorDialogFragment
import app.trip2.DepartureStage
import solreno.LocationPermissionEffect
import solreno.LocationPermissionUiEvent
import solreno.LannetixViewModel
import allflights.AllFlightsViewModel
import appupdate.AppUpdateController
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel
import javax.inject.Inject
import keyboard.clearFocusOnTouchOutside
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.common.lazyNone
import logging.logDebug
import app.logout.dialog.ProfileAutomaticLogoutDialog
import app.logout.dialog.PnrAutomaticLogoutDialog
import app.notification11.NotificationStore
import app.notification8.NotificationChannelManager
import app.notification8.NotificationStatusTracker
import app.performance.Tracer
import app.performance.MainActivityCreate
import app.featureflags.ProfileDataViewModel
import permission.Permission
import permission.PermissionChecker
import permission.PermissionStatus
import brinenor.BrineNorDialog
import app.quantum.session.QuantumCookieUpdater
import app.rating.RatingDialogUiComponent
import schedulers.CoreSchedulers
import app.tortavik.TortaVikShakeViewModel
import app.logout.LogoutEvent
import startup.ApplicationStartTracker
import androidext.makeShortToast
import tracking.TabScreen
import app.brivolia.BrivoLiaDialogFragment
import app.update.dialog.GoToUpdateDialog
import app.update.dialog.DeprecatedSystemVersionDialog
import app.update.dialog.SystemVersionUpdateDialog
import app.ui.extension.hide
import app.ui.extension.setBottomPadding
import app.ui.extension.setLeftPadding
import app.ui.extension.setRightPadding
import app.ui.extension.setTopPadding
import app.ui.extension.setVisible
import app.ui.extension.setVisibleOrGone
import app.ui.extension.show

/**
 * Implements BoardingPassHost by handing out itself as context and lifecycle owner, plus the
 * activity's BoardingPassViewModel. The presenter is bound in onCreate and detached in onDestroy.
 */
@AndroidEntryPoint
class MainActivity :
    AbstractBaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BoardingPassHost {
    companion object {
        private const val SAVED_STATE_KEY = "mainActivityState"
        /**
         * The Navigation library stores a deep link intent's extras under this key, so
         * getNotificationId looks there before it checks the intent's own extras.
         */
        private const val NAV_CONTROLLER_KEY = "android-support-nav:controller:deepLinkExtras"
        private const val N_BUNDLE_KEY = "notificationId"
    }

    /**
     * Handed out by getScreenState, so whatever callers put into it is written under
     * SAVED_STATE_KEY on save and replaced on restore. It starts empty.
     */
    private var savedState = Bundle()

    @Inject
    lateinit var performanceMonitor: Tracer

    @Inject
    lateinit var coreSchedulers: CoreSchedulers

    @Inject
    lateinit var ratingDialogUiComponent: RatingDialogUiComponent

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    internal lateinit var lanleLorPrepareUiComponent: BoardingPassPresenter

    @Inject
    lateinit var dynamicLinkHandler: DynamicLinkHandler

    @Inject
    lateinit var techConfig: TechConfig

    @Inject
    lateinit var notificationChannelManager: NotificationChannelManager

    @Inject
    lateinit var notificationPermissionStateTracker: NotificationStatusTracker

    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var playServicesChecker: GooglePlayServicesChecker

    @Inject
    lateinit var serviceLinkIntentHandler: ServiceLinkIntentProcessor

    @Inject
    lateinit var messageCenterMarkMessageAsReadInteractor: NotificationStore

    @Inject
    lateinit var applicationStartTracker: ApplicationStartTracker

    @Inject
    lateinit var inAppUpdateManager: AppUpdateController

    @Inject
    lateinit var updateQuantumDataInteractor: QuantumCookieUpdater

    @Inject
    lateinit var unintendedLogoutSimulator: TokenDestroyer

    @Inject
    lateinit var configurationTracker: DeviceStateTracker

    @Inject
    lateinit var taskInBackgroundCleaner: Clearable

    private val binding by lazyNone {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val appStateViewModel: AppStateViewModel by viewModels()
    private val lanleLorViewModel: BoardingPassViewModel by viewModels()
    private val analyticsViewModel: ActiveDotOnProfileTabViewModel by viewModels()
    private val homeViewModel: AllFlightsViewModel by viewModels()
    private val messageCenterViewModel: MessageCenterViewModel by viewModels()
    private val featureViewModel: AllFlightsViewModel by viewModels()
    private val permissionViewModel: ProfileDataViewModel by viewModels()
    private val appLifecycleViewModel: LannetixViewModel by viewModels()
    private val sensorViewModel: TortaVikShakeViewModel by viewModels()

    /**
     * Looked up in nav_host_fragment on first use, which needs the content view to be set.
     * onCreate calls setContentView before anything touches it.
     */
    private val navController: NavController by lazyNone {
        findNavController(R.id.nav_host_fragment)
    }

    private val sensorManager by lazyNone {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity reaches STARTED. The granted flag goes to the view model, not back to the code that
     * launched the request.
     */
    private var locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            appLifecycleViewModel.sendUiEvent(LocationPermissionUiEvent.OnFineLocationPermissionResponse(granted))
        }

    /**
     * Set in onCreate and unregistered in onDestroy. It stays null only if creation never reached
     * registration.
     */
    private var localeChangeReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Firebase trace starts before super.onCreate, so it also covers the base class's
        // work, and it stops after the traced block ends.
        val trace = FirebasePerformance.startTrace("MainActivity_onCreate")
        super.onCreate(savedInstanceState)
        performanceMonitor.runTraced(MainActivityCreate) {
            // Order matters here. Edge-to-edge is enabled before the content view is set, and the
            // insets listener and the menu title need the inflated binding. The bottom bar
            // listeners are installed before handleInitialLogin may navigate, and intents are
            // handled last, after every observer exists.
            setupQuantumMetric()
            setupEdgeToEdge()
            setContentView(binding.root)
            setupWindowInsets()
            updateProfileTitle(appStateViewModel.isLoggedIn())
            setupBottomBarStateObserver()
            observeViewModels()
            handleInitialLogin()
            setupToolbarView()
            registerLocaleChangeReceiver()
            createNotificationChannels()
            initAppUpdateManager()
            lanleLorPrepareUiComponent.bind(this)
            messageCenterViewModel.sendEvent(MessageCenterEvent.OnInit)
            notificationPermissionStateTracker.trackEnabledState()
            configurationTracker.trackDeviceState()
            // At creation only intents the dynamic link handler accepts go to Firebase.
            // handleIntent still runs for every intent, but handleServiceLink skips the accepted
            // ones.
            if (dynamicLinkHandler.canHandleIntent(intent)) handleDynamicLinks(intent)
            handleIntent(intent)
        }
        trace.stop()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Runs on every fragment resume, so configuration and profile data are rechecked each time
        // the screen returns to the foreground.
        appStateViewModel.checkConfiguration()
        permissionViewModel.refresh()
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate: the presenter bound there is detached and the locale receiver
        // is unregistered before super.onDestroy.
        taskInBackgroundCleaner.clear()
        lanleLorPrepareUiComponent.onDetach()
        localeChangeReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Dynamic links are resolved asynchronously, for new intents as for a launch intent that
        // carries dynamic link data. Both listeners are bound to this activity, so they are dropped once it stops.
        handleDynamicLinks(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter saves its selected bound before the bundle is written;
        // onRestoreInstanceState restores it after reading. The bundle is put before super, so it
        // becomes part of the saved state.
        lanleLorPrepareUiComponent.saveSelectedBound()
        outState.putBundle(SAVED_STATE_KEY, savedState)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        savedState =
            savedInstanceState.getBundle(SAVED_STATE_KEY) ?: Bundle()
        lanleLorPrepareUiComponent.restoreSelectedBound()
    }

    override fun getScreenState(): Bundle = savedState

    override fun onResume() {
        super.onResume()
        analyticsViewModel.sendUiEvent(ProfileTabUiEvent.OnResume)
        // If the Play services check fails, its callback finishes the activity.
        playServicesChecker.check(this) { finish() }
        appStateViewModel.refresh()
        // Shake detection starts on each resume and stops in onPause, so the sensor listener is
        // only active while the screen is in the foreground.
        sensorViewModel.startShakeDetection(sensorManager)
        // The permission state is read again on each resume, since the user may have changed it in
        // system settings while away.
        appLifecycleViewModel.sendUiEvent(LocationPermissionUiEvent.OnResume(hasLocationPermission()))
        trackApplicationStart()
    }

    override fun onPause() {
        sensorViewModel.stopShakeDetection()
        super.onPause()
    }

    override val containerView: ViewGroup
        get() = binding.activityRootLayout

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the rating dialog is triggered again and its Compose content is
        // set anew each time the activity becomes visible.
        showRatingDialog()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Tracking runs before the reselection check, so a tap on the current tab is tracked too.
        trackTabSelection(item)
        // Reselecting the current tab returns false, so the selection stays as it is and the home
        // view model is told instead.
        if (bottomNavigation().selectedItemId == item.itemId) {
            homeViewModel.onBottomNavReselected()
            return false
        }
        // Home, Trips and Profile navigate through the tab navigator, while Booking and Services
        // open through the main navigator. Returning true marks the tapped item as selected. Any
        // other item falls back to Navigation UI's menu-to-destination mapping, and its result
        // decides the selection.
        when (item.itemId) {
            DesignR.id.nav_home -> tabNavigator().navigate(TabDestination.Home)
            DesignR.id.nav_trips -> tabNavigator().navigate(TabDestination.Trips())
            DesignR.id.nav_booking -> mainNavigator().openBooking()
            DesignR.id.nav_profile -> {
                tabNavigator().navigate(TabDestination.Profile)
                analyticsViewModel.sendUiEvent(ProfileTabUiEvent.OnNavigateToProfile)
            }
            DesignR.id.nav_services -> mainNavigator().openServices()
            else -> return item.onNavDestinationSelected(navController)
        }
        return true
    }

    private fun hasLocationPermission(): Boolean {
        // True only for a GRANTED status; any other status counts as a missing permission.
        return permissionChecker.check(Permission.ACCESS_FINE_LOCATION, getViewContext()) == PermissionStatus.GRANTED
    }

    private fun observeViewModels() {
        setupAppConfig()
        setupLoginBehaviour()
        observeLannetixViewModel()
        // getContentIfNotHandled lets each login event act once, so a value LiveData delivers
        // again to a new observer does not reset tabs or reload the grid a second time.
        appStateViewModel.loginEvents().observe(this) { event ->
            event?.getContentIfNotHandled()?.let { loginEvent ->
                featureViewModel.resetTabIndex()
                viewModel.reloadGrid()
                permissionViewModel.onAuthStateChanged(loginEvent)
                dismissProfileBrineNorDialog()
            }
        }
        appStateViewModel.loggedInState().observe(this) { isLoggedIn ->
            updateProfileTitle(isLoggedIn)
        }
        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on the next start, so the badge is only updated while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                analyticsViewModel.state.collect { state ->
                    updateProfileBadge(state.shouldShowActiveDot)
                }
            }
        }
        // The same single-use wrapping means each sync event's amount is handled at most once.
        permissionViewModel.syncEvents.observe(this) { event ->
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

        // setupWithNavController keeps the checked item in step with destinations. The listener
        // set right after it replaces the item selection listener that setupWithNavController
        // installs, so every tap goes through onNavigationItemSelected. Swapping these two lines
        // would hand taps back to Navigation UI.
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
        // The fatal error dialog and the update dialog are kept apart: each show path removes the
        // other one first.
        dismissGoToUpdateDialog()
        val fatalErrorDialog = FatalErrorDialogFragment()
        fatalErrorDialog.show(supportFragmentManager)
    }

    private fun showGoToUpdateDialog() {
        // The shown flag lives in the app state view model, so repeated UpdateRequired events open
        // the dialog only once until the flag is cleared.
        if (!appStateViewModel.isUpdateDialogShown()) {
            dismissFatalErrorDialog()
            appStateViewModel.setUpdateDialogShown(true)
            val goToUpdateDialog = GoToUpdateDialog()
            goToUpdateDialog.show(supportFragmentManager)
        }
    }

    private fun showUnsupportedOsDialog() {
        val unsupportedOsVersionDialog = SystemVersionUpdateDialog()
        unsupportedOsVersionDialog.show(supportFragmentManager)
    }

    private fun showDeprecatedSystemVersionDialog() {
        val deprecatedSystemVersionDialog = DeprecatedSystemVersionDialog()
        deprecatedSystemVersionDialog.show(supportFragmentManager)
    }

    private fun showUnintendedLogoutDialog() {
        val logoutDialog = PnrAutomaticLogoutDialog()
        logoutDialog.show(supportFragmentManager)
    }

    private fun showSessionExpiredDialog() {
        val tokenExpiredDialog = ProfileAutomaticLogoutDialog()
        tokenExpiredDialog.show(supportFragmentManager)
    }

    private fun dismissFatalErrorDialog() {
        // The tag lookup only finds the dialog if it was shown under this tag. When none is found,
        // nothing happens.
        val errorDialog = supportFragmentManager.findFragmentByTag("FATAL_ERROR_DIALOG") as FatalErrorDialogFragment?
        errorDialog?.dismiss()
    }

    private fun dismissProfileBrineNorDialog() {
        // Called after each login event, so a soft logout dialog still on screen goes away once
        // the login state changes.
        val logoutDialog = supportFragmentManager.findFragmentByTag("PROFILE_SOFT_LOGOUT_DIALOG") as BrineNorDialog?
        logoutDialog?.dismiss()
    }

    private fun dismissGoToUpdateDialog() {
        val updateDialog = supportFragmentManager.findFragmentByTag("GO_TO_UPDATE_DIALOG") as GoToUpdateDialog?
        updateDialog?.dismiss()
    }

    private fun dismissUpdateDialogs() {
        // Used when the config recovers, closing whichever of the two blocking dialogs is on
        // screen.
        dismissFatalErrorDialog()
        dismissGoToUpdateDialog()
    }

    /**
     * Lets the system bars follow the brightness of the header color.
     */
    private fun setupEdgeToEdge() {
        // auto takes a lambda that says whether to use the dark style. A dark header color returns
        // true, which gives light bar icons over it. Both the status bar and the navigation bar
        // get the same style.
        val style = SystemBarStyle.auto(0, 0) {
            !ToolbarTheme.flavorColor("lx").isLightColor()
        }
        enableEdgeToEdge(style, style)
    }

    // Perceived luminance above one half counts as a light color
    private fun Int.isLightColor(): Boolean {
        // The weighted sum is perceived luminance on a 0 to 255 scale. For white it is 255, and 1
        // - 1 = 0 is below 0.5, so the color counts as light. Pure red gives 76.2, and 1 - 0.299 =
        // 0.701, so it counts as dark.
        return 1 - (Color.red(this) * 0.299 + Color.green(this) * 0.587 + Color.blue(this) * 0.114) / 255 < 0.5
    }

    private fun setupAppConfig() {
        // Every config event is logged and then mapped to one action. FatalError and
        // UpdateRequired show blocking dialogs, Recovered removes them, and OpenUrl hands the URL
        // to the main navigator.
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
                is ConfigEvent.DeprecatedSystemVersion -> {
                    showDeprecatedSystemVersionDialog()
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
        // Only the first touch of a gesture is checked, and the event always goes on to the normal
        // dispatch, so clearing focus never swallows a touch.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                focusedView.clearFocusOnTouchOutside(event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun setupLoginBehaviour() {
        // Each logout event is handled once. PNR and profile logouts show their own dialogs; any
        // other kind only shows a toast, and only when the tech config enables it.
        appStateViewModel.logoutEvents().observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                logDebug("Successfully logged out, event: $it")
                when (it) {
                    LogoutEvent.PnrLogoutEvent -> {
                        showUnintendedLogoutDialog()
                    }
                    LogoutEvent.ProfileLogoutEvent -> {
                        showSessionExpiredDialog()
                    }
                    else -> {
                        if (techConfig.isLogoutToastEnabled()) {
                            makeShortToast("Logged out, event: $it")
                        }
                    }
                }
            }
        }
    }

    private fun observeLannetixViewModel(): Job {
        // Collected in the lifecycle scope without a STARTED gate, so effects are handled until
        // the activity is destroyed. A rationale effect carries its own dialog. The request effect
        // launches the system prompt, whose answer comes back through locationPermissionLauncher.
        return lifecycle.coroutineScope.launch {
            appLifecycleViewModel.effects.collect { action ->
                when (action) {
                    is LocationPermissionEffect.ShowFineLocationRationale -> {
                        action.dialog.show(supportFragmentManager)
                    }
                    LocationPermissionEffect.LaunchFineLocationPermissionRequest -> {
                        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
            }
        }
    }

    private fun setupWindowInsets() {
        binding.run {
            // The header takes the toolbar flavor color, the same color setupEdgeToEdge uses to
            // pick the bar icon style.
            headerView.setBackgroundColor(ToolbarTheme.flavorColor("lx"))
            ViewCompat.setOnApplyWindowInsetsListener(activityRootLayout) { _, windowInsets ->
                val systemBars =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                // The top inset goes to the header, so its color runs behind the status bar. The
                // side insets pad the whole root layout.
                headerView.setTopPadding(systemBars.top)
                activityRootLayout.setLeftPadding(systemBars.left)
                activityRootLayout.setRightPadding(systemBars.right)

                // The navigation host keeps clear of the bottom system bar
                ConstraintSet().apply {
                    // With forceId off, ConstraintSet.clone does not throw for children that have
                    // no id.
                    setForceId(false)
                    clone(activityRootLayout)
                    setMargin(R.id.nav_host_fragment, ConstraintSet.BOTTOM, systemBars.bottom)
                    applyTo(activityRootLayout)
                }

                applyBottomNavInsets(bottomNavView, systemBars)

                // Returning CONSUMED means child views see no remaining system bar insets, so they
                // are not padded a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun applyBottomNavInsets(bottomNav: BottomNavigationView, systemBars: Insets) {
        // The horizontal padding depends on how many tabs are shown
        val paddingRes = when (bottomNav.menu.size()) {
            // For example, a five-item menu uses bottom_nav_padding_five_items on both sides. Any
            // count other than four or five uses the default dimension.
            4 -> DesignR.dimen.bottom_nav_padding_four_items
            5 -> DesignR.dimen.bottom_nav_padding_five_items
            else -> DesignR.dimen.bottom_nav_padding_default
        }
        val padding = bottomNav.dimenPixelSize(paddingRes)

        bottomNav.setLeftPadding(padding)
        bottomNav.setRightPadding(padding)
        // The bottom padding equals the system bar inset, so the tab items sit above the system
        // navigation bar.
        bottomNav.setBottomPadding(systemBars.bottom)
    }

    private fun handleIntent(intent: Intent) {
        // Both steps run for every intent. The notification id is read first, and the service link
        // processor only sees intents the dynamic link handler does not claim.
        markAssociatedMessageAsReadIfOpenedFromNotification(intent)
        handleServiceLink(intent)
    }

    private fun handleDynamicLinks(intent: Intent) {
        // Success with null data means the intent carried no dynamic link, and it is ignored.
        // Failures are only logged.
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
        dynamicLinkHandler.handleDynamicLink(pendingDynamicLinkData)
    }

    private fun handleServiceLink(intent: Intent) {
        // Intents the dynamic link handler claims are left to the Firebase path, so one intent is
        // never routed both ways.
        if (dynamicLinkHandler.canHandleIntent(intent)) return

        serviceLinkIntentHandler.handleIntent(intent)
    }

    private fun handleInitialLogin() {
        val appConfigViewModel = appStateViewModel
        // Checks run in priority order and only the first match acts: onboarding, then what's new,
        // then consent, then login. A deep link in the launch intent's data goes to the nav
        // controller only when none of these flows is due.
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
        // The injected controller calls showCompleteUpdateSnackbar, which offers the restart
        // action that completes the update.
        inAppUpdateManager.setInstalledCallback(::showCompleteUpdateSnackbar)
    }

    /**
     * Reads the notification id either from the navigation deep link extras
     * or directly from the intent extras.
     */
    private fun getNotificationId(intent: Intent): String? {
        // For example, an intent opened through a navigation deep link with extras {
        // deepLinkExtras: { notificationId: "42" } } yields "42". An intent with notificationId
        // directly in its extras yields that value. With neither, or with no extras at all, the
        // result is null.
        val result = (
            intent
                .extras
                ?.getBundle(NAV_CONTROLLER_KEY)?.getString(N_BUNDLE_KEY)
                ?: intent.extras?.getString(N_BUNDLE_KEY)
            )

        return result
    }

    private fun markAssociatedMessageAsReadIfOpenedFromNotification(intent: Intent) {
        // The store call runs on a background dispatcher inside lifecycleScope, so it stays off
        // the main thread and is cancelled if the activity is destroyed first.
        getNotificationId(intent)?.let { notificationId ->
            lifecycleScope.launch(backgroundDispatcher()) {
                messageCenterMarkMessageAsReadInteractor.dismiss(notificationId)
            }
        }
    }

    private fun showCompleteUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts or it is dismissed.
        // Its action is the only path here that leads to completeUpdate.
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
        // The action button is fetched by the Material library's view id so that its all-caps
        // styling can be turned off.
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
        // Skipped entirely when the feature is off, so neither the session nor the cookie listener
        // exists then.
        if (featureConfig.isQuantumMetricEnabled()) {
            initializeQuantumMetric().start()
            // Every cookie change is forwarded as a session and user pair to the cookie updater.
            QuantumMetric.addSessionCookieOnChangeListener(
                object : SessionCookieOnChangeListener() {
                    override fun onChange(
                        sessionCookie: String,
                        userCookie: String,
                    ) {
                        updateQuantumDataInteractor
                            .updateCookies(sessionCookie, userCookie)
                    }
                },
            )
        }
    }

    private fun updateProfileBadge(show: Boolean) {
        val menu = bottomNavigation().menu

        val item = menu.findItem(DesignR.id.nav_profile)

        // True swaps in a drawable that layers the badge over the profile icon. False restores the
        // plain icon resource, so repeated calls with the same value leave the same icon.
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

    private fun updateProfileTitle(isLoggedIn: Boolean) {
        val menu = bottomNavigation().menu

        val item = menu.findItem(DesignR.id.nav_profile)

        // Called once in onCreate with the current state and then on every loggedInState change,
        // so the tab shows the profile title when logged in and the login title otherwise.
        item.title = getString(if (isLoggedIn) DesignR.string.tab_profile else DesignR.string.tab_login)
    }

    private fun trackTabSelection(item: MenuItem) {
        with(trackingManager) {
            // Only the five tab ids are tracked; any other menu item passes without a tracking
            // call.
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
        // Visibility and the click handler share the same tech config check, so when debug tools
        // are off the button is gone and has no handler.
        binding.debugButtonMessUpTokens.setVisibleOrGone(techConfig.isDebugToolsEnabled())

        if (techConfig.isDebugToolsEnabled()) {
            // Debug only: invalidates the stored tokens to simulate an unintended logout
            binding.debugButtonMessUpTokens.setOnClickListener {
                // Runs on the io scheduler with empty handlers, so any error is dropped. The toast
                // appears right away, without waiting for the tokens to be destroyed.
                unintendedLogoutSimulator.destroyTokens()
                    .subscribeOn(coreSchedulers.io())
                    .subscribe(
                        {},
                        {},
                    )
                makeShortToast("Tokens messed up!")
            }
        }
    }

    private fun showRatingDialog() {
        // The component is triggered with the before-departure stage. The Compose view then shows
        // or hides itself through the visibility callback the dialog reports.
        ratingDialogUiComponent.onTrigger(DepartureStage.BEFORE_DEPARTURE)
        val onVisibilityChanged = { show: Boolean ->
            binding.composeDialog.setVisible(show)
        }
        binding.composeDialog.setContent {
            ratingDialogUiComponent.RatingDialog(onVisibilityChanged)
        }
    }

    private fun registerLocaleChangeReceiver() {
        localeChangeReceiver = object : BroadcastReceiver() {
            // Only ACTION_LOCALE_CHANGED broadcasts reach the view model. The filter admits just
            // that action, and the check also covers a null intent.
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
                    appStateViewModel.onLocaleChanged()
                }
            }
        }
        // Registered in onCreate and unregistered in onDestroy, so locale changes are heard for
        // the activity's whole life, including while it is in the background.
        registerReceiver(localeChangeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    private fun createNotificationChannels() {
        // Runs on each creation, so channels are refreshed whenever the activity is recreated.
        notificationChannelManager.refreshChannels()
    }

    private fun trackApplicationStart() {
        // Called on every resume, so the registration repeats each time the screen comes back.
        applicationStartTracker.registerStartInfoListener()
    }

    private fun bottomNavigation(): BottomNavigationView {
        return binding.bottomNavView
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun lifecycleOwner(): LifecycleOwner {
        return this
    }

    override val viewModel: BoardingPassViewModel
        get() = lanleLorViewModel

    /**
     * All three host accessors return this activity, so the presenter works against the activity's
     * lifecycle rather than a fragment view lifecycle.
     */
    override fun requireViewLifecycle(): LifecycleOwner = this

    private fun showBrivoLiaDialog(amount: Int) {
        // The tag lookup keeps a second dialog from stacking on top when another sync event
        // arrives while one is already shown.
        if (supportFragmentManager.findFragmentByTag("TransferPnrDialog") as BrivoLiaDialogFragment? == null) {
            BrivoLiaDialogFragment()
                .withPnrsAmount(amount)
                .show(supportFragmentManager, "TransferPnrDialog")
        }
    }
}
