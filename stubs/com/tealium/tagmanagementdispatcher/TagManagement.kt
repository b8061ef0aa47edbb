// Stand-in for the Tealium analytics SDK's tag-management dispatcher module
// (com.tealium:kotlin-tagmanagement-dispatcher, not served here).
@file:JvmName("TagManagementKt")

package com.tealium.tagmanagementdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

private object TagManagementDispatcherFactory : DispatcherFactory {
    override val name: String = "TagManagementDispatcher"
}

val Dispatchers.Companion.TagManagement: DispatcherFactory
    get() = TagManagementDispatcherFactory
