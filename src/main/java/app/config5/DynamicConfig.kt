/*
 * An abstract source of remote answers per flag item, either an on/off value or a raw string.
 */
package app.config5

import androidx.annotation.Keep

@Keep
abstract class DynamicConfig {
    abstract fun isEnabledFor(item: DynamicFeatureConfig): kotlin.Boolean
    abstract fun getValueFor(item: DynamicFeatureConfig): kotlin.String
}
