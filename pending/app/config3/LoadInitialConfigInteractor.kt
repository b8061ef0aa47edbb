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
     * Used only for the first seed: Android3Digit is the running app version, iOS versions are
     * zero, and nothing is blacklisted.
     */
    fun loadInitialConfig(): Single<VersionConfig> {
        return Single.just(
            VersionConfig(
                Android3Digit = getAppVersionInteractor.getAppVersion(),
                Ios3Digit = SemanticVersion.ZERO,
                Ios2DigitFallback = SemanticVersion.ZERO,
                AndroidBlacklist = listOf(),
                id = 0
            )
        ).subscribeOn(coreSchedulers.diskIO())
    }

    companion object
}
