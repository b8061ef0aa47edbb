/*
 * Holds one stored row of version settings, with every version kept as text.
 */
package app.config6

data class ConfigDB(
    val id: Long,
    val newestVersion: String,
    val minSupportedVersion: String,
    val minNonDeprecatedVersion: String,
    val excludedVersions: String,
    val minNonDeprecatedSystemVersion: Int
)
