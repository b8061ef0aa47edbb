package app.config3

import io.reactivex.rxjava3.core.Single
import app.trip3.SemanticVersion
import app.trip3.VersionConfig
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException

class HandleConfigErrorInteractor(
    private val getAppVersionInteractor: GetAppVersionInteractor
) {
    // A gone endpoint yields a fallback config listing the running app version in excludedVersions
    fun recoverFromError(throwable: Throwable): Single<VersionConfig> =
        if (throwable is EndpointGoneException) {
            Single.just(
                VersionConfig(
                    newestVersion = SemanticVersion.ZERO,
                    minSupportedVersion = SemanticVersion.ZERO,
                    minNonDeprecatedVersion = SemanticVersion.ZERO,
                    excludedVersions = listOf(getAppVersionInteractor.getAppVersion()),
                    minNonDeprecatedSystemVersion = 0
                )
            )
        } else {
            // Any other throwable is handed to Single.k unchanged, so only the gone case gets a
            // config.
            Single.error(throwable)
        }

    companion object
}
