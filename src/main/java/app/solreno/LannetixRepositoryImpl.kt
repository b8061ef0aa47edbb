/*
 * Implements BoardConnectionRepository over two backends. AcService calls, each mapped by
 * AcResponseMapper, cover the captcha, device, session and connect requests. Flight data comes
 * from FlightDataService at the URL held in ralveToServerUrl. setRalveToServerUrl binds the
 * process to the network and stores the URL, and disconnectBoard clears it and unbinds.
 * getBoardConfig therefore needs setRalveToServerUrl to have been called first, and otherwise
 * throws the shared LannetixException.
 */
package app.solreno

import app.ralveto.BoardConnectionRepository
import app.common.isNotNull
import app.ixbevik.FlightData
import app.ixbevik.LannetixCaptchaSequence
import app.ixbevik.LannetixDeviceInfo
import app.ixbevik.LannetixSessionInfo
import com.ixlelia.lhgroupapp.lorvato.data.LannetixException
import net.ixrino.ProcessNetworkBinder
import lorvato.integration.AcResponseMapper
import lorvato.integration.AcService
import lorvato.integration.FlightDataMapper
import lorvato.integration.FlightDataService

class LannetixRepositoryImpl(
    private val ralveToService: FlightDataService,
    private val advancedIntegratedServicesManagerService: lorvato.integration.AcService,
    private val networkProvider: ProcessNetworkBinder,
    private val ralveToServerMapper: FlightDataMapper,
    private val advancedIntegratedServicesManagerMapper: lorvato.integration.AcResponseMapper
) : BoardConnectionRepository {

    companion object {
        /**
         * One instance is shared by every failed getBoardConfig call instead of being created for
         * each throw.
         */
        private val notConnectedException = LannetixException("Not yet connected to LanneTix WiFi")
    }

    /**
     * Null means not connected. Only setRalveToServerUrl sets it and only disconnectBoard
     * clears it.
     */
    private var ralveToServerUrl: String? = null

    override suspend fun getBoardInfo(): LannetixCaptchaSequence {
        val captchaSequence = advancedIntegratedServicesManagerService.getCaptchaSequence()
        return advancedIntegratedServicesManagerMapper.toCaptchaSequence(captchaSequence)
    }

    override suspend fun getBoardStatus(): LannetixDeviceInfo {
        val bootInfo = advancedIntegratedServicesManagerService.getDeviceInfo()
        return advancedIntegratedServicesManagerMapper.toDeviceInfo(bootInfo)
    }

    /**
     * The connected answer comes from the captcha-enabled flag through the mapper, not from
     * whether ralveToServerUrl is set.
     */
    override suspend fun isBoardConnected(): Boolean {
        val isConnected = advancedIntegratedServicesManagerService.getCaptchaEnabled()
        return advancedIntegratedServicesManagerMapper.isCaptchaEnabled(isConnected)
    }

    override fun disconnectBoard() {
        // Clearing the URL before unbinding makes getBoardConfig fail with notConnectedException
        // rather than request over an unbound network.
        ralveToServerUrl = null
        networkProvider.unbindProcess()
    }

    override suspend fun getBoardSettings(): LannetixSessionInfo {
        val sessionExists = advancedIntegratedServicesManagerService.getSessionExists()
        return advancedIntegratedServicesManagerMapper.toSessionExists(sessionExists)
    }

    override suspend fun resetBoard() {
        // Only triggers connectDevice and discards its result; any exception from the service call
        // propagates to the caller.
        advancedIntegratedServicesManagerService.connectDevice()
    }

    override fun setRalveToServerUrl(ralveToServerUrl: String) {
        // Binding happens before the URL is stored, so by the time the URL is non-null the process
        // is already bound for getBoardConfig.
        networkProvider.bindProcess()
        this.ralveToServerUrl = ralveToServerUrl
    }

    override suspend fun getBoardConfig(): FlightData {
        return if (ralveToServerUrl.isNotNull) {
            val flightData = ralveToService.getFlightData(
                url = "$ralveToServerUrl/fapi/flightdata"
            )
            ralveToServerMapper.toFlightData(flightData)
        } else {
            throw notConnectedException
        }
    }
}
