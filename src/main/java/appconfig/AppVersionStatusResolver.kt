/*
 * Maps a VersionConfig to a single AppUpdateState by asking three checkers in a fixed priority
 * order. The first matching branch wins, and ErrorState is returned when no check applies.
 */
package appconfig

import app.trip3.VersionConfig
import appversion.AppUpdateState
import appversion.AppVersionPolicy
import appversion.ForceUpdateChecker
import appversion.SystemVersionChecker

class AppVersionStatusResolver(
    private val isAppVersionNotSupportedInteractor: AppVersionPolicy,
    private val appIsOutdatedInteractor: ForceUpdateChecker,
    private val systemVersionIsOutdatedInteractor: SystemVersionChecker
) {

    private fun isAppOutdated(config: VersionConfig) =
        appIsOutdatedInteractor.isUpdateRequired(config)

    private fun isVersionNotSupported(config: VersionConfig) =
        isAppVersionNotSupportedInteractor.isBelowMinSupported(config)

    private fun isAppVersionBlocked(config: VersionConfig) =
        isAppVersionNotSupportedInteractor.isExcludedVersion(config)

    private fun isSystemVersionOutdated(config: VersionConfig) =
        systemVersionIsOutdatedInteractor.isSystemVersionBelow(config)

    fun resolveStatus(config: VersionConfig): AppUpdateState = when {
        // This branch must stay before the plain not-supported branch, because a config below the
        // minimum on an outdated system gives Loading, not Unsupported.
        isVersionNotSupported(config) && isSystemVersionOutdated(config) -> AppUpdateState.Loading
        isAppVersionBlocked(config) -> AppUpdateState.Unsupported
        isVersionNotSupported(config) -> AppUpdateState.Unsupported
        // This branch is reached only when the version is neither excluded nor below the minimum.
        isAppOutdated(config) -> AppUpdateState.Ready
        isSystemVersionOutdated(config) -> AppUpdateState.Hidden
        else -> AppUpdateState.ErrorState
    }
}
