/*
 * Declares fixed ConfigValues constants.
 */
package app.firebase2

import app.config5.ConfigValues

class VersionedFeatureConfig : ConfigValues {
    override val source = "1"
    override val version = "cmv3"
    /**
     * version is declared above, so it is already set when this map is built, giving "cmv3" mapped
     * to "true".
     */
    override val overrides = mapOf(version to "true")
}
