// Stand-in for the Tealium analytics SDK's Collect dispatcher module (com.tealium:kotlin-collect-dispatcher,
// not served here).
@file:JvmName("CollectKt")

package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

private object CollectDispatcherFactory : DispatcherFactory {
    override val name: String = "CollectDispatcher"
}

val Dispatchers.Companion.Collect: DispatcherFactory
    get() = CollectDispatcherFactory
