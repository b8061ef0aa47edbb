// Stand-in for the Tealium analytics SDK's configuration (com.tealium:kotlin-core, not served here).
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment
) {
    val collectors: MutableSet<CollectorFactory> = mutableSetOf()

    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf()

    /** Settings that the SDK's modules add to the config through their own extension properties. */
    val options: MutableMap<String, Any> = mutableMapOf()
}
