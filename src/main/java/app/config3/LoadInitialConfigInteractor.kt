package app.config3

import io.reactivex.rxjava3.core.Single
import app.coroutines2.DispatcherProvider
import app.trip3.SemanticVersion
import app.trip3.VersionConfig

class LoadInitialConfigInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val getAppVersionInteractor: GetAppVersionInteractor
) {

    /**
     * Used only for the first seed: newestVersion is the running app version, the other versions
     * are zero, and nothing is excluded.
     */
    fun loadInitialConfig(): Single<VersionConfig> {
        return Single.just(
            VersionConfig(
                newestVersion = getAppVersionInteractor.getAppVersion(),
                minSupportedVersion = SemanticVersion.ZERO,
                minNonDeprecatedVersion = SemanticVersion.ZERO,
                excludedVersions = listOf(),
                minNonDeprecatedSystemVersion = 0
            )
        ).subscribeOn(coreSchedulers.diskIO())
    }

    companion object
}
