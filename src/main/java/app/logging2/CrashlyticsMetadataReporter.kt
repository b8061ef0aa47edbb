/*
 * Copies every metadata entry into a Crashlytics custom key. The instance is fetched once per
 * call, an empty map sets nothing, and a repeated key overwrites the earlier value.
 */
package app.logging2

import metadata.MetadataCallback

class CrashlyticsMetadataReporter(
    private val firebaseCrashlytics: CrashlyticsProvider
) : MetadataCallback {

    override fun onMetadata(metadata: Map<String, String>) {
        val crash = firebaseCrashlytics.getCrashlytics()
        metadata.forEach { (key, value) ->
            crash.setCustomKey(key, value)
        }
    }
}
