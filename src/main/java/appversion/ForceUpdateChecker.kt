package appversion

import app.config3.GetAppVersionInteractor
import app.trip3.VersionConfig

/**
 * Provides logic to evaluate if an update is required
 *
 */
class ForceUpdateChecker(
    private val getAppVersionInteractor: GetAppVersionInteractor,
) {
    /**
     * True only when compareTo returns exactly -1. An equal version gives false.
     */
    fun isUpdateRequired(config: VersionConfig): Boolean =
        getAppVersionInteractor.getAppVersion().compareTo(config.minNonDeprecatedVersion) == -1
}
