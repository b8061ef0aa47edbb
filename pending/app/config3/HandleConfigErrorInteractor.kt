package app.config3

import Qu.s_2
import app.trip3.SemanticVersion
import app.trip3.VersionConfig
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException

class HandleConfigErrorInteractor(
    private val getAppVersionInteractor: GetAppVersionInteractor
) {
    // A gone endpoint yields a fallback config listing the running app version in AndroidBlacklist
    fun recoverFromError(throwable: Throwable): s_2<VersionConfig> =
        if (throwable is EndpointGoneException) {
            s_2.s(
                VersionConfig(
                    Android3Digit = SemanticVersion.ZERO,
                    Ios3Digit = SemanticVersion.ZERO,
                    Ios2DigitFallback = SemanticVersion.ZERO,
                    AndroidBlacklist = listOf(getAppVersionInteractor.getAppVersion()),
                    id = 0
                )
            )
        } else {
            // Any other throwable is handed to s_2.k unchanged, so only the gone case gets a
            // config.
            s_2.k(throwable)
        }

    companion object
}
