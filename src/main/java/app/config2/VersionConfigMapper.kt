/*
 * Turns a remote configuration response into a VersionConfig. Each version string goes through the
 * injected VersionParser, and the system version is converted with toInt. The excluded list is
 * mapped one entry at a time, so it keeps the input order and any duplicates.
 */
package app.config2

import app.parsing.VersionParser
import app.trip3.SemanticVersion
import app.trip3.VersionConfig
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse

class VersionConfigMapper(private val versionParser: VersionParser) {

    private fun parseVersions(versions: List<String>): List<SemanticVersion> {
        // An empty list returns emptyList() at once and never calls the parser.
        return if (versions.isEmpty()) {
            emptyList()
        } else {
            versions.map { versionParser.parseVersion(it) }
        }
    }

    fun toVersionConfig(remoteConfigResponse: RemoteConfigResponse): VersionConfig {
        return VersionConfig(
            newestVersion = versionParser.parseVersion(remoteConfigResponse.newestVersion),
            minSupportedVersion = versionParser.parseVersion(remoteConfigResponse.minSupportedVersion),
            minNonDeprecatedVersion = versionParser.parseVersion(remoteConfigResponse.minNonDeprecatedVersion),
            excludedVersions = parseVersions(remoteConfigResponse.excludedVersions),
            minNonDeprecatedSystemVersion = remoteConfigResponse.minNonDeprecatedSystemVersion.toInt()
        )
    }
}
