// Stand-in for the Tealium analytics SDK's built-in collectors (com.tealium:kotlin-core, not served here).
@file:JvmName("CollectorsKt")

package com.tealium.core.collection

import com.tealium.core.CollectorFactory
import com.tealium.core.Collectors

/**
 * Each factory here only carries a name and builds nothing, unlike Tealium's collector factories,
 * which create the collector.
 */
private class NamedCollector(override val name: String) : CollectorFactory

private val appCollector: CollectorFactory = NamedCollector("AppCollector")
private val deviceCollector: CollectorFactory = NamedCollector("DeviceCollector")
private val connectivityCollector: CollectorFactory = NamedCollector("ConnectivityCollector")

val Collectors.Companion.App: CollectorFactory
    get() = appCollector

val Collectors.Companion.Device: CollectorFactory
    get() = deviceCollector

val Collectors.Companion.Connectivity: CollectorFactory
    get() = connectivityCollector
