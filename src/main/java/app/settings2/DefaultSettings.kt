/*
 * Supplies fallback GeneralConfig values: empty strings and tags, version code zero, and
 * permissions taken from RuntimeConfig.locales.
 */
package app.settings2

import app.config5.GeneralConfig
import app.defaults.RuntimeConfig

/**
 * This class holds the default values for [GeneralConfig].
 */
class DefaultSettings: GeneralConfig {
    override val tags: Set<String> = emptySet()
    override val versionCode: Int = 0
    override val permissions: Array<String> = RuntimeConfig.locales
    override val locale: String = ""
    override val identifier: String = ""
    override val label: String = ""
    override val id: String = ""
}
