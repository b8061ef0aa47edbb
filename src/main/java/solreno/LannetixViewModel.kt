/*
 * Handles location-permission prompts and Wi-Fi SSID tracking for the Lannetix feature as an MVI
 * view model. UI events arrive in handleUiEvent, which ignores them while the feature flag is off.
 * On resume, a coroutine registers the view model as an SSID listener if State says it is not yet
 * set up, decides whether to show a rationale dialog, and then re-registers the network monitor.
 * The listener flag in State changes only through reduce, by way of internal events. Each reported
 * SSID goes straight to the saver, and on clear the listener is removed only when the flag is on.
 */
package solreno

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import app.analytics.AnalyticsTracker
import app.analytics.UserProperty
import config.FeatureConfig
import net.ixrino.NetworkMonitor
import net.ixrino.SsidListener
import alertdialog.InfoDialog
import app.coroutines.DispatcherProvider
import app.lorvonia.LannetixPermissionPreferenceWriter
import app.lorvonia.LannetixPermissionPreferences
import app.lorvonia.LannetixShouldRequestPermissionInteractor
import app.lorvonia.LannetixSsidSaver
import kotlinx.coroutines.launch
import app.logging3.AppLogger
import app.res.MviViewModel2
import app.res.ResourceIds

class LannetixViewModel(
    dispatcherProvider: DispatcherProvider,
    private val featureConfig: FeatureConfig,
    private val lannetixSsidChangeInteractor: LannetixSsidSaver,
    private val connectivityManager: NetworkMonitor,
    private val lannetixSetUserDeniedPermissionInteractor: LannetixPermissionPreferenceWriter,
    private val lannetixHasUserDeniedPermissionInteractor: LannetixPermissionPreferences,
    private val lannetixShouldRequestPermissionInteractor: LannetixShouldRequestPermissionInteractor,
    private val tracker: AnalyticsTracker,
    private val technicalTracker: AnalyticsListener,
) : MviViewModel2<State, LocationPermissionUiEvent, WifiReceiverEvent, LocationPermissionEffect>(
    initialState = State(),
    eventsDispatcher = dispatcherProvider.unconfined(),
    uiDispatcher = dispatcherProvider.main()
), SsidListener {

    /**
     * The stored denial is the inverse of the grant, so granting clears an earlier denial; the
     * Allow or Deny analytics event is tracked afterwards.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        lannetixSetUserDeniedPermissionInteractor.setUserDeniedLocationPermission(hasDenied = !isGranted)
        tracker.trackEvent(trackingEvent = if (isGranted) {
            AnalyticsEvent.ClickLocationPermissionPromptAllow
        } else {
            AnalyticsEvent.ClickLocationPermissionPromptDeny
        })
    }

    /**
     * Runs on the State captured at resume, so the setup check sees that snapshot. Setup comes
     * before the permission check, and reRegister runs on every resume.
     */
    private suspend fun State.refreshSsid(isPermissionGranted: Boolean) {
        if (isWifiReceiverSetUp.not()) {
            setUpWifiReceiver()
        }

        requestPermissionIfNeeded(isPermissionGranted)
        connectivityManager.reRegister()
    }

    /**
     * The rationale shows only when the interactor says to ask and the permission is missing.
     * Confirming the dialog emits a second effect that launches the system request. If the
     * permission is already granted, it is reported as a user property instead.
     */
    private suspend fun requestPermissionIfNeeded(isPermissionGranted: Boolean) {
        if (lannetixShouldRequestPermissionInteractor.shouldRequestPermission()) {
            if (isPermissionGranted.not()) {
                AppLogger.logInfo("LanneTix: requesting location permission")
                emitEffect(LocationPermissionEffect.ShowFineLocationRationale(
                    InfoDialog()
                        .setMessageId(ResourceIds.lannetix_location_permission_rationale)
                        .setOnConfirmCallback { emitEffect(LocationPermissionEffect.LaunchFineLocationPermissionRequest) }
                ))
            } else {
                technicalTracker.onUserProperty(UserProperty.PreciseLocationPermission.PreciseLocationPermissionGranted)
            }
        }

        // This check is separate from the branch above, so a stored denial is reported on every
        // resume, even when no prompt is due.
        if (lannetixHasUserDeniedPermissionInteractor.hasUserDeniedLocationPermission()) {
            technicalTracker.onUserProperty(UserProperty.PreciseLocationPermission.PreciseLocationPermissionDeclined)
        }
    }

    /**
     * Listener registration and the state flag go together, and reduce sets isWifiReceiverSetUp to
     * true when the internal event is handled.
     */
    private fun setUpWifiReceiver() {
        connectivityManager.addListener(this)
        sendInternalEvent(WifiReceiverEvent.SetUpWifiReceiver)
    }

    override fun reduce(event: WifiReceiverEvent, viewState: State): State = when (event) {
        WifiReceiverEvent.SetUpWifiReceiver -> viewState.copy(isWifiReceiverSetUp = true)
        WifiReceiverEvent.ClearWifiReceiver -> viewState.copy(isWifiReceiverSetUp = false)
    }

    override fun onSsidChanged(ssid: String) {
        lannetixSsidChangeInteractor.saveSsid(ssid)
    }

    override fun onCleared() {
        // This mirrors the guard in handleUiEvent: with the flag off no listener was added, so
        // there is none to remove.
        if (featureConfig.isLannetixEnabled) {
            connectivityManager.removeListener(this)
            sendInternalEvent(WifiReceiverEvent.ClearWifiReceiver)
        }
        super.onCleared()
    }

    /**
     * When Lannetix is disabled, every event is ignored, so no listener or permission flow starts.
     */
    override fun handleUiEvent(event: LocationPermissionUiEvent, viewState: State) {
        if (featureConfig.isLannetixEnabled) {
            return when (event) {
                is LocationPermissionUiEvent.OnFineLocationPermissionResponse -> handlePermissionResult(isGranted = event.accepted)
                is LocationPermissionUiEvent.OnResume -> viewState.handleOnResume(event)
            }
        }
    }

    private fun State.handleOnResume(event: LocationPermissionUiEvent.OnResume) {
        AppLogger.logInfo("LanneTix: view model OnResume")
        // Launched in viewModelScope, so the suspended permission work is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
           refreshSsid(event.hasPermission)
        }
    }
}
