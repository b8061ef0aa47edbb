package appversion

import app.trip3.VersionConfig
import device2.SdkVersionProvider

/**
 * Checks if the system needs to be updated
 *
 */
class SystemVersionChecker(
    private val systemVersionProvider: SdkVersionProvider,
) {
    /**
     * Strict comparison, so an SDK level equal to the minimum is not below it.
     */
    fun isSystemVersionBelow(config: VersionConfig): Boolean = systemVersionProvider.getSdkVersion() < config.minNonDeprecatedSystemVersion
}
