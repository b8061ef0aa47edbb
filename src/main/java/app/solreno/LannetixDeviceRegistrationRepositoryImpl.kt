/*
 * Runs a polling state machine that follows a board's registration and session for one configured
 * Wi-Fi network and publishes the result as a connection status. connectToWifi is the entry point:
 * for a configured SSID it sets the server URL from the first matching network, cancels any
 * earlier job and launches updateLoop in the injected scope. updateLoop runs on the default
 * dispatcher until cancelled and calls one handler per value of the shared `state` field. Each
 * handler makes one step, usually a repository call, then sets the next state and may update
 * statusFlow. Most IOExceptions lead to a STATUS_LOOP_WAIT_TIME_MS pause, then a retry or a fall
 * back to InternetUnavailable.
 */
package app.solreno

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.ralveto.BoardConnectionRepository
import app.ralveto.BoardWifiRepository
import app.config5.FeatureConfig
import app.coroutines.DispatcherProvider
import app.ixbevik.LannetixCaptchaSequence
import app.ixbevik.LannetixConnectionState
import app.ixbevik.LannetixDeviceInfo
import app.ixbevik.LannetixDeviceStatus
import app.logging3.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

internal class LannetixDeviceRegistrationRepositoryImpl(
    featureConfig: FeatureConfig,
    private val lannetixRepository: BoardConnectionRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val scope: CoroutineScope,
    private val technicalTracker: AnalyticsListener,
) : BoardWifiRepository {

    /**
     * Steps of the registration loop. The usual path is InternetUnavailable, InternetAvailable,
     * NewDeviceRegistered, Captcha*, DeviceReadyToConnect, DeviceConnected,
     * TransparentDeviceRegistered and Online.
     */
    enum class RegistrationState {
        InternetUnavailable,
        InternetAvailable,
        HasWeightOnWheels,
        NewDeviceRegistered,
        TransparentDeviceRegistered,
        CaptchaEnabled,
        AwaitingCaptchaInput,
        CaptchaDisabled,
        DeviceReadyToConnect,
        DeviceConnected,
        Online,
    }

    /**
     * Read once at construction; connectToWifi matches incoming SSIDs against this list.
     */
    private val configuredNetworks = featureConfig.lannetixConfig.configuredNetworks

    // Last handled SSID and the job running the status loop for it.
    private var lastSsid: String? = null
    private var ssidJob: Job? = null

    /**
     * Set by handleCaptchaEnabled from the repository's board info.
     */
    private var captchaToken: LannetixCaptchaSequence? = null
    /**
     * Written by the loop coroutine and by its cancellation handler. connectToWifi never sets it,
     * so a new loop starts from whatever value the previous loop left.
     */
    private var state: RegistrationState = RegistrationState.InternetUnavailable

    /**
     * Exposed through getConnectedBoards and starts as NotConnected.
     */
    private val statusFlow = MutableStateFlow(LannetixConnectionState.NotConnected)
    /**
     * True while a configured SSID is active and false once an unconfigured one arrives. Exposed
     * through observeWifiEnabled.
     */
    private val loopRunningFlow = MutableStateFlow(false)

    /**
     * Polls the device status until it is New or Transparent. A Wait status sets BookableSoon and
     * polls again after STATUS_LOOP_WAIT_TIME_MS. On an IOException the loop goes back to
     * InternetUnavailable after a pause.
     */
    private suspend fun handleInternetAvailable() {
        AppLogger.logInfo("LanneTix: InternetAvailable")
        try {
            do {
                when (fetchDeviceInfo().status) {
                    LannetixDeviceStatus.New -> {
                        state = RegistrationState.NewDeviceRegistered
                        return
                    }
                    LannetixDeviceStatus.Wait -> {
                        statusFlow.value = LannetixConnectionState.BookableSoon
                    }
                    LannetixDeviceStatus.Transparent -> {
                        state = RegistrationState.TransparentDeviceRegistered
                        statusFlow.value = LannetixConnectionState.BookableNow
                        return
                    }
                }
                delay(STATUS_LOOP_WAIT_TIME_MS)
            } while (true)
        } catch (e: IOException) {
            delay(STATUS_LOOP_WAIT_TIME_MS)
            state = RegistrationState.InternetUnavailable
        }
    }

    /**
     * Reads the board config once per loop pass. isInternetAvailable is checked first, so it wins
     * when both flags are set. An IOException leaves the state unchanged, so the same check runs
     * again after the pause.
     */
    private suspend fun handleInternetUnavailable() {
        AppLogger.logInfo("LanneTix: InternetUnavailable")
        try {
            val flightData = lannetixRepository.getBoardConfig()
            when {
                flightData.isInternetAvailable -> state = RegistrationState.InternetAvailable
                flightData.isWeightOnWheels -> {
                    state = RegistrationState.HasWeightOnWheels
                    statusFlow.value = LannetixConnectionState.BookableSoon
                }
                else -> {
                    state = RegistrationState.InternetUnavailable
                    statusFlow.value = LannetixConnectionState.InternetUnavailable
                    delay(STATUS_LOOP_WAIT_TIME_MS)
                }
            }
        } catch (e: IOException) {
            delay(STATUS_LOOP_WAIT_TIME_MS)
        }
    }

    /**
     * A connected board takes the captcha path. Otherwise CaptchaDisabled leads straight to
     * DeviceReadyToConnect.
     */
    private suspend fun handleNewDeviceRegistered() {
        AppLogger.logInfo("LanneTix: NewDeviceRegistered")
        try {
            if (lannetixRepository.isBoardConnected()) {
                statusFlow.value = LannetixConnectionState.BookableNow
                state = RegistrationState.CaptchaEnabled
            } else {
                state = RegistrationState.CaptchaDisabled
            }
        } catch (e: IOException) {
            delay(STATUS_LOOP_WAIT_TIME_MS)
        }
    }

    private suspend fun handleOnline() {
        AppLogger.logInfo("LanneTix: Online")
        // Polls the session every 10 s until it is gone. An IOException is treated the same as a
        // missing session.
        do {
            try {
                if (!lannetixRepository.getBoardSettings().sessionExists) {
                    state = RegistrationState.TransparentDeviceRegistered
                }
            } catch (e: IOException) {
                state = RegistrationState.TransparentDeviceRegistered
            }
            delay(STATUS_LOOP_WAIT_TIME_MS)
        } while (state == RegistrationState.Online)
    }

    /**
     * The tracking event fires on every call, including each return here from Online. With no
     * session, the loop restarts from InternetUnavailable after a pause.
     */
    private suspend fun handleTransparentDeviceRegistered() {
        AppLogger.logInfo("LanneTix: TransparentDeviceRegistered")
        technicalTracker.onEvent(TrackingEvent.LannetixDeviceRegistered)
        try {
            val flightStatus = lannetixRepository.getBoardSettings()
            if (flightStatus.sessionExists) {
                state = RegistrationState.Online
                statusFlow.value = LannetixConnectionState.Online
            } else {
                delay(STATUS_LOOP_WAIT_TIME_MS)
                state = RegistrationState.InternetUnavailable
            }
        } catch (e: IOException) {
            state = RegistrationState.InternetUnavailable
            delay(STATUS_LOOP_WAIT_TIME_MS)
        }
    }

    /**
     * Runs until its job is cancelled and calls one handler per pass, chosen by the current state.
     * Handlers return after one step, so a state change is picked up on the next pass.
     */
    private suspend fun updateLoop() {
        withContext(dispatcherProvider.defaultDispatcher()) {
            do {
                try {
                    when (state) {
                        RegistrationState.InternetUnavailable -> handleInternetUnavailable()
                        RegistrationState.InternetAvailable -> handleInternetAvailable()
                        RegistrationState.HasWeightOnWheels -> handleHasWeightOnWheels()
                        RegistrationState.NewDeviceRegistered -> handleNewDeviceRegistered()
                        RegistrationState.TransparentDeviceRegistered -> handleTransparentDeviceRegistered()
                        RegistrationState.CaptchaEnabled -> handleCaptchaEnabled()
                        RegistrationState.AwaitingCaptchaInput -> handleAwaitingCaptchaInput()
                        RegistrationState.CaptchaDisabled -> handleCaptchaDisabled()
                        RegistrationState.DeviceReadyToConnect -> handleDeviceReadyToConnect()
                        RegistrationState.DeviceConnected -> handleDeviceConnected()
                        RegistrationState.Online -> handleOnline()
                    }
                } catch (e: CancellationException) {
                    statusFlow.value = LannetixConnectionState.NotConnected
                    state = RegistrationState.InternetUnavailable
                    throw e
                } catch (t: Throwable) {
                    AppLogger.logError(t, "LanneTix update loop experienced an error")
                    delay(STATUS_LOOP_WAIT_TIME_MS)
                }
            } while (true)
        }
    }

    /**
     * Retries the status call until it succeeds and never gives up. Three failures wait 1000 ms
     * each, then every later failure waits 20000 ms. For example, five failures wait 1000, 1000,
     * 1000, 20000 and 20000 ms.
     */
    private suspend fun fetchDeviceInfo(): LannetixDeviceInfo {
        var index = 0
        do {
            try {
                return lannetixRepository.getBoardStatus()
            } catch (e: IOException) {
                delay(retryDelays[index])
                // Caps the index at the last entry, so the final delay repeats instead of running
                // past the list.
                if (index < retryDelays.size - 1) {
                    index++
                }
            }
        } while (true)
    }

    /**
     * Waits one interval and leaves the state unchanged.
     */
    private suspend fun handleAwaitingCaptchaInput() {
        AppLogger.logInfo("LanneTix: AwaitingCaptchaInput")
        delay(STATUS_LOOP_WAIT_TIME_MS)
    }

    private fun handleCaptchaDisabled() {
        AppLogger.logInfo("LanneTix: CaptchaDisabled")
        state = RegistrationState.DeviceReadyToConnect
    }

    /**
     * Stores the fetched sequence and marks the board BookableNow. On failure it stays in
     * CaptchaEnabled and retries after the pause.
     */
    private suspend fun handleCaptchaEnabled() {
        AppLogger.logInfo("LanneTix: CaptchaEnabled")
        try {
            captchaToken = lannetixRepository.getBoardInfo()
            state = RegistrationState.AwaitingCaptchaInput
            statusFlow.value = LannetixConnectionState.BookableNow
        } catch (e: IOException) {
            delay(STATUS_LOOP_WAIT_TIME_MS)
        }
    }

    /**
     * Maps the fetched status the same way as handleInternetAvailable, but takes one step per
     * call. Wait keeps this state and lets updateLoop call the handler again after the pause.
     */
    private suspend fun handleDeviceConnected() {
        AppLogger.logInfo("LanneTix: DeviceConnected")
        try {
            when (fetchDeviceInfo().status) {
                LannetixDeviceStatus.New -> {
                    state = RegistrationState.NewDeviceRegistered
                }
                LannetixDeviceStatus.Wait -> {
                    statusFlow.value = LannetixConnectionState.BookableSoon
                    delay(STATUS_LOOP_WAIT_TIME_MS)
                }
                LannetixDeviceStatus.Transparent -> {
                    state = RegistrationState.TransparentDeviceRegistered
                    statusFlow.value = LannetixConnectionState.BookableNow
                }
            }
        } catch (e: IOException) {
            delay(STATUS_LOOP_WAIT_TIME_MS)
        }
    }

    /**
     * Publishes Registering before resetBoard, so observers see it while the call runs. A failure
     * restarts the whole sequence from InternetUnavailable.
     */
    private suspend fun handleDeviceReadyToConnect() {
        AppLogger.logInfo("LanneTix: DeviceReadyToConnect")
        try {
            statusFlow.value = LannetixConnectionState.Registering
            lannetixRepository.resetBoard()
            state = RegistrationState.DeviceConnected
        } catch (e: IOException) {
            state = RegistrationState.InternetUnavailable
            delay(STATUS_LOOP_WAIT_TIME_MS)
        }
    }

    /**
     * Weight on wheels only delays the next internet check, and statusFlow keeps BookableSoon
     * meanwhile.
     */
    private suspend fun handleHasWeightOnWheels() {
        AppLogger.logInfo("LanneTix: HasWeightOnWheels")
        delay(STATUS_LOOP_WAIT_TIME_MS) // wait a little before trying again.
        state = RegistrationState.InternetUnavailable
    }

    override fun getConnectedBoards(): StateFlow<LannetixConnectionState> = statusFlow

    override fun observeWifiEnabled(): StateFlow<Boolean> = loopRunningFlow

    /**
     * Repeating the same SSID is ignored. An SSID not in the configured list stops an active loop;
     * a configured one replaces any running loop with a new one for that network.
     */
    override fun connectToWifi(ssid: String) {
        // An SSID equal to the last one handled is a no-op, whether that SSID was configured or
        // not.
        if (ssid == lastSsid) return

        AppLogger.logInfo("LanneTix: SSID changed: $ssid")

        // Exact, case-sensitive match on ssid. Several entries may match, and only the first one's
        // URL is used.
        val ssidList = configuredNetworks.filter { it.ssid == ssid }
        if (ssidList.isEmpty()) {
            loopRunningFlow.value = false

            // Cancelling lets updateLoop's cancellation handler reset statusFlow to NotConnected.
            ssidJob?.cancel()
            lannetixRepository.disconnectBoard()
        } else {
            technicalTracker.onEvent(TrackingEvent.LannetixDeviceConnected)
            loopRunningFlow.value = true

            // Published right away, so observers do not keep the old network's status while the
            // new loop starts.
            statusFlow.value = LannetixConnectionState.InternetUnavailable

            AppLogger.logInfo("LanneTix: Starting status loop")

            val newUrl = ssidList.first().fapiBaseUrl

            lannetixRepository.setRalveToServerUrl(newUrl)

            // The old job is cancelled before the new one is assigned, so only one loop is tracked
            // in ssidJob.
            ssidJob?.cancel()
            ssidJob = scope.launch { updateLoop() }
        }
        // Recorded in both branches, so repeating an unconfigured SSID does not call
        // disconnectBoard again.
        lastSsid = ssid
    }

    private companion object {

        /**
         * Shared pause between polls and after most failures.
         */
        const val STATUS_LOOP_WAIT_TIME_MS = 10000L

        // Delays between device info retries; the last one repeats.
        private val retryDelays = listOf(1000L, 1000L, 1000L, 20000L)

    }

}
