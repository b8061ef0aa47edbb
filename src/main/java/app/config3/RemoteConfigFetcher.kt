/*
 * Fetches the remote config on the network IO scheduler, logs the raw response, maps it to a
 * VersionConfig and routes any failure through RemoteConfigErrorMapper.
 */
package app.config3

import io.reactivex.rxjava3.core.Single
import app.config2.ConfigApi
import app.config2.VersionConfigMapper
import app.coroutines2.DispatcherProvider
import app.logging.Logger2
import app.trip3.VersionConfig

class RemoteConfigFetcher(
    private val remoteConfigService: ConfigApi,
    private val coreSchedulers: DispatcherProvider,
    private val remoteConfigMapper: VersionConfigMapper,
    private val remoteConfigErrorMapper: RemoteConfigErrorMapper,
) {

    fun fetchRemoteConfig(): Single<VersionConfig> {
        return remoteConfigService.fetchRemoteConfig()
            .subscribeOn(coreSchedulers.networkIO())
            .doOnSuccess {
                Logger2.log("Fetched remote app configuration : $it")
            }
            .map { remoteConfigMapper.toVersionConfig(it) }
            .onErrorResumeNext {
                Single.error(remoteConfigErrorMapper.mapToEndpointGone(it))
            }
    }
}
