package app.config3

import Qu.b_2
import Qu.h_2
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.trip3.VersionConfig

class AppConfigRepository(
    private val isConfigInitialisedInteractor: IsConfigInitialisedInteractor,
    private val loadInitialConfigInteractor: LoadInitialConfigInteractor,
    private val loadConfigFromDBInteractor: LoadConfigFromDbInteractor,
    private val remoteConfigNetworkProvider: RemoteConfigFetcher,
    private val saveConfigToDBInteractor: ConfigRefresher,
    private val handleConfigErrorInteractor: HandleConfigErrorInteractor
) : AppConfigSource {
    override fun observeConfig(): h_2<VersionConfig> = loadConfigFromDBInteractor.loadConfigFromDb()

    /**
     * Checks first whether a config is stored. If not, the initial config is saved before the
     * remote one.
     */
    override fun updateConfig(): b_2 =
        isConfigInitialisedInteractor.isConfigInitialised()
            .n { initialiseConfig(it) }
            .f(fetchAndSaveRemoteConfig())
            .t {
                ErrorReporter.instance.reportException(it)
            }

    /**
     * Remote errors go through recoverFromError first. A 410 Gone reply therefore yields a
     * fallback config that is saved like a normal one.
     */
    private fun fetchAndSaveRemoteConfig(): b_2 {
        return remoteConfigNetworkProvider.fetchRemoteConfig()
            .v(handleConfigErrorInteractor::recoverFromError)
            .n {
                saveConfigToDBInteractor.refresh(it)
            }
            .s {
                logConfigUpdated()
            }
            .t {
                ErrorReporter.instance.reportException(it)
            }
    }

    private fun logConfigUpdated() {
        Logger2.log("App configuration updated")
    }

    /**
     * Seeding happens only when the store reports no config yet. An initialised store is never
     * overwritten here.
     */
    private fun initialiseConfig(isConfigInitialised: Boolean): b_2 =
        if (!isConfigInitialised) {
            // The seed holds the running app version and an empty blacklist.
            loadInitialConfigInteractor.loadInitialConfig()
                .n {
                    saveConfigToDBInteractor.refresh(it)
                }
                .s {
                    logConfigInitialised()
                }
                .t {
                    ErrorReporter.instance.reportException(it)
                }
        } else {
            b_2.l()
        }

    private fun logConfigInitialised() {
        Logger2.log("App config initialised from file")
    }
}
