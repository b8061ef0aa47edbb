/*
 * Creates one Tealium instance on first demand, for the configured profile. While creating it,
 * registers a remote command that passes Tealium's session id on to SessionMetadataUpdater. Either
 * onCompleted or getTealium triggers creation. Kotlin's default lazy is synchronized, so creation
 * runs at most once and later calls return the same instance.
 */
package app.tealium

import app.analytics.TrackingCompletionListener
import app.logging.AppLogger
import app.tracking.SessionMetadataUpdater
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.remotecommanddispatcher.remoteCommands
import com.tealium.remotecommands.RemoteCommand

class TealiumSessionIdSync(
    private val tealiumConfig: TealiumConfig,
    private val tealiumAnalyticsConfig: TealiumAnalyticsConfig,
    private val onChangedSessionIdInteractor: SessionMetadataUpdater
) : TrackingCompletionListener {

    /**
     * Lazy load a Tealium instance.
     */

    private val tealiumLazy: Lazy<Tealium> = lazy {
        // The block runs on the first read of tealiumLazy.value, not at construction, so the
        // config fields are already set.
        createTealiumInstance(
            this
        )
    }

    override fun onCompleted() {
        getTealium()
    }

    /**
     * Returns the Tealium instance, creating it on first use.
     */

    fun getTealium(): Tealium {
        return tealiumLazy.value
    }

    companion object {

        /* Creates a new Tealium instance */
        private fun createTealiumInstance(sync: TealiumSessionIdSync): Tealium {
            // The trailing block runs with the new Tealium as its receiver, so the command is
            // registered during creation, before any caller gets the instance.
            return Tealium.create(
                sync.tealiumAnalyticsConfig.profile,
                sync.tealiumConfig,
            ) {
                registerSessionIdCommand(sync, this)
            }
        }

        /* Registers the remote command that forwards sessionId updates */
        private fun registerSessionIdCommand(sync: TealiumSessionIdSync, tealium: Tealium) {

            // remoteCommands is nullable. When it is null, nothing is registered and session ids
            // sent by Tealium are never forwarded.
            val commandRegistry = tealium.remoteCommands
            commandRegistry?.let {
                AppLogger.debug("Registering Tealium's sessionId RemoteCommand.")
                commandRegistry.add(SyncSessionIdCommand(sync))
            }
        }
    }

    /**
     * Passes the session id sent by Tealium on to the session id interactor.
     */
    internal class SyncSessionIdCommand(
        private val sync: TealiumSessionIdSync
    ) :
        RemoteCommand(
            COMMAND_NAME,
            COMMAND_DESCRIPTION
        ) {
        companion object {
            private const val COMMAND_NAME = "syncSessionId"
            private const val COMMAND_DESCRIPTION = "Syncs the Session ID"
            private const val PARAM_KEY_SESSION_ID = "sessionId"
        }

        /**
         * A null response or a missing request payload is ignored without touching the updater.
         */
        override fun onInvoke(response: RemoteCommand.Response?) {

            if (response == null) {
                return
            }

            val payload = response.requestPayload ?: return

            // optString does not throw on a missing key, so the updater is still called with the
            // default value it returns.
            val sessionId = payload.optString(PARAM_KEY_SESSION_ID)

            val interactor = sync.onChangedSessionIdInteractor
            interactor.updateSessionId(sessionId)
        }

    }
}
