package config

import app.config5.DynamicFeatureConfig
import app.config5.FeatureFlag

/**
 * A remote-config flag: its key and the default that stands until a fetched value replaces it.
 * Flags are read through DynamicConfig like any other dynamic item.
 */
sealed class Flag(
    override val configKey: FeatureFlag,
    override val defaultValue: Any,
) : DynamicFeatureConfig {

    fun key(): FeatureFlag = configKey

    fun value(): Any = defaultValue

    /** A flag that switches a feature on or off. */
    class BooleanFlag(key: FeatureFlag, defaultValue: Boolean) : Flag(key, defaultValue)

    /** A flag whose value is a string, such as a JSON configuration. */
    class ValueFlag(key: FeatureFlag, defaultValue: String) : Flag(key, defaultValue)
}
