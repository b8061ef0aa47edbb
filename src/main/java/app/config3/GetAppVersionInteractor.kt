/*
 * Builds the running app's SemanticVersion from the device version name, and replaces a zero major
 * with the configured versionCode when the label is "prod".
 */
package app.config3

import app.config5.GeneralConfig
import app.parsing.VersionParser
import app.trip3.SemanticVersion
import device2.AppVersion

class GetAppVersionInteractor(
    private val appVersionProvider: AppVersion,
    private val versionParser: VersionParser,
    private val generalConfig: GeneralConfig
) {
    private val versionRegex = Regex("\\d+\\.\\d+\\.\\d+")

    private fun extractAppVersion(): String {
        val match = versionRegex.find(appVersionProvider.versionName)
        val matchValue = match?.value
        return matchValue ?: ""
    }

    private fun isProdVersion(version: SemanticVersion): Boolean =
        (version.major == 0) && (generalConfig.label == "prod")

    fun getAppVersion(): SemanticVersion =
        extractAppVersion()
            .let { versionParser.parseVersion(it) }
            .let {
                // For example, parsed major 0 with label "prod" and versionCode 42 gives major 42,
                // with the other fields copied unchanged.
                if (isProdVersion(it)) {
                    it.copy(major = generalConfig.versionCode)
                } else {
                    it
                }
            }

    companion object
}
