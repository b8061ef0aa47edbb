// Stand-in for the Tealium analytics SDK (com.tealium:kotlin-core, not served here): one named instance per
// profile, built from a TealiumConfig. There is no tag server, so tracked events go nowhere; the instance only
// keeps what callers read back (its config and the user's consent).
package com.tealium.core

import android.util.Log
import com.tealium.core.consent.ConsentManager
import com.tealium.dispatcher.Dispatch

class Tealium private constructor(
    val key: String,
    val config: TealiumConfig
) {

    val consentManager: ConsentManager = ConsentManager(config, key)

    /** Hands an event or view to the dispatchers; with no tag server it is only logged at the DEV level. */
    fun track(dispatch: Dispatch) {
        if (Logger.logLevel == LogLevel.DEV) {
            Log.d("Tealium-$key", "track ${dispatch.payload()}")
        }
    }

    companion object {
        /** Builds the instance named [name] and runs [onReady] on it once it is set up. */
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            onReady?.invoke(tealium)
            return tealium
        }
    }
}
