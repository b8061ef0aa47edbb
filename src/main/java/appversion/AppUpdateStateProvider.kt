package appversion

import io.reactivex.rxjava3.core.Flowable
import app.config3.AppConfigSource
import app.coroutines2.DispatcherProvider
import appconfig.AppVersionStatusResolver

/**
 * Provides observable for the AppUpdateState
 *
 *
 * Every config event of the configRepository is converted to an AppUpdateState.
 *
 */
class AppUpdateStateProvider(
    private val configRepository: AppConfigSource,
    private val coreSchedulers: DispatcherProvider,
    private val appConfigEventMapper: AppVersionStatusResolver,
) {
    /**
     * Maps each config emission to a state. distinctUntilChanged drops repeats: objects compare by
     * identity, and ShowMidavia compares by url, so a new url still emits.
     */
    fun observeState(): Flowable<AppUpdateState> =
        configRepository
            .observeConfig()
            .map(appConfigEventMapper::resolveStatus)
            .subscribeOn(coreSchedulers.diskIO())
            .distinctUntilChanged()
}
