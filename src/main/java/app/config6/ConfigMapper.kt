/*
 * Converts between the stored version-settings row and the parsed VersionConfig. Reading parses
 * each version string through VersionParser and splits the comma-joined exclusion list. Writing
 * turns each version back into text with toString and joins the exclusions with commas. A round
 * trip therefore needs toString output that parseVersion accepts.
 */
package app.config6

import app.parsing.VersionParser
import app.trip3.SemanticVersion
import app.trip3.VersionConfig

class ConfigMapper(private val versionParser: VersionParser) {

    /**
     * An empty string yields an empty list rather than a parse of one empty token; tokens are not
     * trimmed, so "1.0.0, 2.0.0" passes " 2.0.0" to the parser.
     */
    private fun parseExcludedVersions(excludedVersions: String): List<SemanticVersion> =
        excludedVersions.takeIf { it.isNotEmpty() }?.split(",")?.map(versionParser::parseVersion)
            ?: emptyList()

    fun toConfig(configDB: ConfigDB) =
        VersionConfig(
            newestVersion = versionParser.parseVersion(configDB.newestVersion),
            minSupportedVersion = versionParser.parseVersion(configDB.minSupportedVersion),
            minNonDeprecatedVersion = versionParser.parseVersion(configDB.minNonDeprecatedVersion),
            excludedVersions = parseExcludedVersions(configDB.excludedVersions),
            minNonDeprecatedSystemVersion = configDB.minNonDeprecatedSystemVersion
        )


    /**
     * Always writes id 1, so every save targets the same single row.
     */
    fun toConfigDB(config: VersionConfig) =
        ConfigDB(
            id = 1,
            newestVersion = config.newestVersion.toString(),
            minSupportedVersion = config.minSupportedVersion.toString(),
            minNonDeprecatedVersion = config.minNonDeprecatedVersion.toString(),
            excludedVersions = config.excludedVersions.joinToString(separator = ","),
            minNonDeprecatedSystemVersion = config.minNonDeprecatedSystemVersion
        )
}
