package app.config3

import io.reactivex.rxjava3.core.Single
import app.trip3.SemanticVersion
import app.trip3.VersionConfig
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException

class HandleConfigErrorInteractor(
    private val getAppVersionInteractor: GetAppVersionInteractor
) {
    // A gone endpoint yields a fallback config listing the running app version in AndroidBlacklist
    fun recoverFromError(throwable: Throwable): Single<VersionConfig> =
        if (throwable is EndpointGoneException) {
            Single.just(
                VersionConfig(
                    Android3Digit = SemanticVersion.ZERO,
                    Ios3Digit = SemanticVersion.ZERO,
                    Ios2DigitFallback = SemanticVersion.ZERO,
                    AndroidBlacklist = listOf(getAppVersionInteractor.getAppVersion()),
                    id = 0
                )
            )
        } else {
            // Any other throwable is handed to Single.k unchanged, so only the gone case gets a
            // config.
            Single.error(throwable)
        }

    companion object
}
