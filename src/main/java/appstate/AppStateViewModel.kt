package appstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthEvent
import app.auth.AuthStateProvider
import app.auth.AuthTransitionMapper
import app.config5.FeatureConfig
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.logout.LogoutCoordinator
import app.logout.LogoutEvent
import appconfig.AppConfigEventMerger
import appconfig.ConfigEvent
import appversion.AppConfigProvider
import appversion.AppUpdateState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import legacyuser.LegacyUserStore
import legacyuser.UserStatus
import logging.logDebug
import midavia.MidaviaLauncher
import prefs.store.BooleanFlags

/**
 * The app-wide state MainActivity follows: the configuration's demands on this app version
 * ([configEvents]), login and logout, and which first screen the start shows.
 */
class AppStateViewModel internal constructor(
    private val appConfigEventMerger: AppConfigEventMerger,
    private val appConfigProvider: AppConfigProvider,
    private val authStateProvider: AuthStateProvider,
    private val authTransitionMapper: AuthTransitionMapper,
    private val logoutCoordinator: LogoutCoordinator,
    private val onboardingPreferences: BooleanFlags,
    private val legacyUserStore: LegacyUserStore,
    private val whatsNewStore: WhatsNewStore,
    private val featureConfig: FeatureConfig,
    private val schedulers: DispatcherProvider,
    private val midaviaLauncher: MidaviaLauncher,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var refreshDisposable: Disposable? = null

    private val configEvents = MutableLiveData<ConfigEvent>()
    private val loginEvents = MutableLiveData<PublishEvent<AuthEvent>>()
    private val logoutEvents = MutableLiveData<PublishEvent<LogoutEvent>>()
    private val loggedInState = MutableLiveData<Boolean>()

    private var latestUpdateState: AppUpdateState? = null
    private var updateDialogShown = false

    init {
        disposables.add(
            appConfigEventMerger.observeConfig()
                // The merged state repeats itself (the stored configuration, then each fetch and darksite check):
                // repeats sent in one main-thread turn each added a dialog before the first one's was committed.
                .distinctUntilChanged()
                .observeOn(schedulers.mainThread())
                .subscribe(::onUpdateState) { logDebug("Config state failed: $it") },
        )
        disposables.add(
            authTransitionMapper.observeTransitions()
                .observeOn(schedulers.mainThread())
                .subscribe({ loginEvents.value = PublishEvent(it) }) { logDebug("Auth transitions failed: $it") },
        )
        disposables.add(
            authStateProvider.isAuthenticatedFlow
                .distinctUntilChanged()
                .observeOn(schedulers.mainThread())
                .subscribe({ loggedInState.value = it }) { logDebug("Auth state failed: $it") },
        )
        disposables.add(
            logoutCoordinator.events
                .observeOn(schedulers.mainThread())
                .subscribe({ logoutEvents.value = it }) { logDebug("Logout events failed: $it") },
        )
    }

    fun configEvents(): LiveData<ConfigEvent> = configEvents

    /** Each transition between login states (logged in, logged out, next PNR added), once. */
    fun loginEvents(): LiveData<PublishEvent<AuthEvent>> = loginEvents

    /** Each completed logout, once. */
    fun logoutEvents(): LiveData<PublishEvent<LogoutEvent>> = logoutEvents

    fun loggedInState(): LiveData<Boolean> = loggedInState

    fun isLoggedIn(): Boolean = !authStateProvider.isUnauthenticated()

    /** Re-sends the demand of the latest configuration state, so a dismissed blocking dialog comes back. */
    fun checkConfiguration() {
        latestUpdateState?.let(::onUpdateState)
    }

    /** Fetches the configuration again, then checks the darksite; their new state arrives through [configEvents]. */
    fun refresh() {
        if (refreshDisposable?.isDisposed == false) return
        refreshDisposable = appConfigProvider.config
            .andThen(Completable.defer(midaviaLauncher::launchMidavia))
            .subscribeOn(schedulers.networkIO())
            .subscribe({}, { logDebug("Config update failed: $it") })
            .also(disposables::add)
    }

    /** The configuration holds texts of the device language, so it is fetched again. */
    fun onLocaleChanged() {
        refreshDisposable?.dispose()
        refresh()
    }

    fun isUpdateDialogShown(): Boolean = updateDialogShown

    fun setUpdateDialogShown(shown: Boolean) {
        updateDialogShown = shown
    }

    /** The device has not been onboarded yet. */
    fun shouldShowOnboarding(): Boolean = onboardingPreferences.isNotificationsEnabled()

    /**
     * The what's-new page is switched on and was not shown for this app version yet; answering
     * true records it as shown, because the caller then opens it.
     */
    fun shouldShowWhatsNew(): Boolean {
        if (!featureConfig.featureBigF || whatsNewStore.isShownForCurrentVersion()) return false
        whatsNewStore.markShownForCurrentVersion()
        return true
    }

    /** The privacy settings have not been confirmed yet. */
    fun shouldShowConsent(): Boolean = onboardingPreferences.isOptedIn()

    /** A user of the legacy app, not migrated and not logged in, logs in first. */
    fun shouldShowLogin(): Boolean =
        !isLoggedIn() &&
            !legacyUserStore.isMigrationDone() &&
            legacyUserStore.observeUserStatus().blockingFirst(UserStatus.NOT_KNOWN) == UserStatus.LEGACY_USER

    private fun onUpdateState(state: AppUpdateState) {
        latestUpdateState = state
        configEvents.value = state.toConfigEvent()
    }

    private fun AppUpdateState.toConfigEvent(): ConfigEvent = when (this) {
        // The order of AppVersionStatusResolver: below the minimum on a too old system, excluded
        // or below the minimum, deprecated, deprecated system, nothing.
        AppUpdateState.Loading -> ConfigEvent.UnsupportedOsVersion
        AppUpdateState.Unsupported -> ConfigEvent.FatalError
        AppUpdateState.Ready -> ConfigEvent.UpdateRequired
        AppUpdateState.Hidden -> ConfigEvent.DeprecatedSystemVersion
        AppUpdateState.ErrorState -> ConfigEvent.Recovered
        is AppUpdateState.ShowMidavia -> ConfigEvent.OpenUrl(url)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
