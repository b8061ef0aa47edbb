/*
 * Keeps the stored app configuration current. observeConfig reads only the database stream.
 * updateConfig first seeds the database from the initial config when the initialised flag is
 * false, then fetches, recovers and saves the remote config. Both writes go through the same
 * ConfigRefresher, so observers see remote values only after refresh completes.
 */
package app.config3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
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
    override fun observeConfig(): Flowable<VersionConfig> = loadConfigFromDBInteractor.loadConfigFromDb()

    /**
     * andThen subscribes to the remote step only after the flag check and any seeding complete; if
     * either fails, no fetch is made and that error ends updateConfig.
     */
    override fun updateConfig(): Completable =
        isConfigInitialisedInteractor.isConfigInitialised()
            .flatMapCompletable { initialiseConfig(it) }
            .andThen(fetchAndSaveRemoteConfig())
            .doOnError {
                ErrorReporter.reportException(it)
            }

    private fun fetchAndSaveRemoteConfig(): Completable {
        return remoteConfigNetworkProvider.fetchRemoteConfig()
            .onErrorResumeNext(handleConfigErrorInteractor::recoverFromError)
            .flatMapCompletable {
                saveConfigToDBInteractor.refresh(it)
            }
            .doOnComplete {
                logConfigUpdated()
            }
            .doOnError {
                ErrorReporter.reportException(it)
            }
    }

    private fun logConfigUpdated() {
        Logger2.log("App configuration updated")
    }

    private fun initialiseConfig(isConfigInitialised: Boolean): Completable =
        if (!isConfigInitialised) {
            loadInitialConfigInteractor.loadInitialConfig()
                .flatMapCompletable {
                    saveConfigToDBInteractor.refresh(it)
                }
                .doOnComplete {
                    logConfigInitialised()
                }
                .doOnError {
                    ErrorReporter.reportException(it)
                }
        } else {
            Completable.complete()
        }

    private fun logConfigInitialised() {
        Logger2.log("App config initialised from file")
    }
}
