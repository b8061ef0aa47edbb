package app.ralveto

import app.ixbevik.FlightData
import app.ixbevik.LannetixCaptchaSequence
import app.ixbevik.LannetixDeviceInfo
import app.ixbevik.LannetixSessionInfo

/**
 * A board information delegate interface.
 *
 */
interface BoardConnectionRepository {

    suspend fun getBoardInfo(): LannetixCaptchaSequence

    suspend fun getBoardStatus(): LannetixDeviceInfo

    suspend fun isBoardConnected(): Boolean

    /**
     * disconnectBoard and setRalveToServerUrl are the only members that don't suspend, so
     * they can be called outside a coroutine.
     */
    fun disconnectBoard()

    suspend fun getBoardSettings(): LannetixSessionInfo

    suspend fun resetBoard()

    fun setRalveToServerUrl(ralveToServerUrl: String)

    suspend fun getBoardConfig(): FlightData
}
