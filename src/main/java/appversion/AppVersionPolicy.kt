/*
 * Compares the running app version with a version config. One check tests whether the app is below
 * the minimum supported version, the other whether its version is in the excluded list.
 */
package appversion

import app.config3.GetAppVersionInteractor
import app.trip3.SemanticVersion
import app.trip3.VersionConfig

/**
 * Provides policies for app too old state
 *
 */
class AppVersionPolicy(
    private val getAppVersionInteractor: GetAppVersionInteractor,
) {
    fun isBelowMinSupported(config: VersionConfig): Boolean =
        isVersionBelow(
            getAppVersionInteractor.getAppVersion(),
            config.minSupportedVersion,
        )

    /**
     * Only a compareTo result of exactly -1 counts as below, so equal versions give false.
     */
    private fun isVersionBelow(
        appVersion: SemanticVersion,
        minSupportedVersion: SemanticVersion,
    ): Boolean = appVersion.compareTo(minSupportedVersion) == -1

    fun isExcludedVersion(config: VersionConfig): Boolean =
        containsVersion(
            getAppVersionInteractor.getAppVersion(),
            config.excludedVersions,
        )

    /**
     * Uses SemanticVersion equality, and an empty list gives false.
     */
    private fun containsVersion(
        appVersion: SemanticVersion,
        excludedVersions: List<SemanticVersion>,
    ): Boolean = excludedVersions.contains(appVersion)
}
