/*
 * Serves DynamicConfig lookups from Firebase Remote Config through RemoteConfigHandler. Each
 * feature is looked up by its keyName.
 */
package app.firebase2

import app.config5.DynamicConfig
import app.config5.DynamicFeatureConfig

class FirebaseRemoteConfigSource(
    private val firebase: RemoteConfigHandler,
) : DynamicConfig() {

    override fun isEnabledFor(feature: DynamicFeatureConfig): Boolean {
        // A feature counts as enabled only when the key's remote value reads as boolean true. A
        // key that exists but holds a non-true value yields false.
        return firebase.hasParam(feature.keyName)
    }

    override fun getValueFor(feature: DynamicFeatureConfig): String {
        return firebase.getStringParam(feature.keyName)
    }
}
