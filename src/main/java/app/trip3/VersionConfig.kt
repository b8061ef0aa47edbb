/*
 * Holds app version limits (newest, minimum supported, minimum non-deprecated, excluded list) and
 * a minimum non-deprecated system version as an Int. Equality, hashing and toString are written
 * out by hand over all five values.
 */
package app.trip3

class VersionConfig(val newestVersion: SemanticVersion,
                             val minSupportedVersion: SemanticVersion,
                             val minNonDeprecatedVersion: SemanticVersion,
                             val excludedVersions: List<SemanticVersion>,
                             val minNonDeprecatedSystemVersion: Int) {


    /**
     * Same class required; excludedVersions compares by list equality, so the same versions in a
     * different order make the configs unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || this::class != o::class) return false

        val vConfig = o as VersionConfig

        if (newestVersion != vConfig.newestVersion) return false
        if (minSupportedVersion != vConfig.minSupportedVersion) return false
        if (minNonDeprecatedVersion != vConfig.minNonDeprecatedVersion) return false
        if (excludedVersions != vConfig.excludedVersions) return false
        return minNonDeprecatedSystemVersion == vConfig.minNonDeprecatedSystemVersion
    }

    /**
     * Folds the same five values equals compares, in the same order, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = newestVersion.hashCode()
        result = 31 * result + minSupportedVersion.hashCode()
        result = 31 * result + minNonDeprecatedVersion.hashCode()
        result = 31 * result + excludedVersions.hashCode()
        result = 31 * result + minNonDeprecatedSystemVersion.hashCode()
        return result
    }

    /**
     * Labels the output "Config" rather than the class name.
     */
    override fun toString(): String {
        return "Config(newestVersion=$newestVersion, minSupportedVersion=$minSupportedVersion, minNonDeprecatedVersion=$minNonDeprecatedVersion, " +
                "excludedVersions=$excludedVersions, minNonDeprecatedSystemVersion=$minNonDeprecatedSystemVersion)"
    }
}
