/*
 * Pairs a FeatureFlag with a typed default, either Boolean or String. keyName is the flag's
 * firebaseKey unless an implementation overrides it.
 */
package app.config5

interface DynamicFeatureConfig {
    val defaultValue: Any
    val keyName: String get() = configKey.firebaseKey
    val configKey: FeatureFlag
    data class DynamicFeatureConfigBooleanItem(override val configKey: FeatureFlag, override val defaultValue: Boolean) : DynamicFeatureConfig
    data class DynamicFeatureConfigStringItem(override val configKey: FeatureFlag, override val defaultValue: String) :  DynamicFeatureConfig
}
