// Stand-in for the Tealium analytics SDK's trackable items (com.tealium:kotlin-core, not served here): an event
// or a screen view with its data.
package com.tealium.dispatcher

interface Dispatch {
    /** The item's data, with its name and kind added under "event_name" and "event_type". */
    fun payload(): Map<String, Any>
}

class TealiumEvent(
    val eventName: String,
    val data: Map<String, Any>? = null
) : Dispatch {
    override fun payload(): Map<String, Any> =
        (data ?: emptyMap()) + mapOf("event_name" to eventName, "event_type" to "event")
}

class TealiumView(
    val viewName: String,
    val data: Map<String, Any>? = null
) : Dispatch {
    override fun payload(): Map<String, Any> =
        (data ?: emptyMap()) + mapOf("event_name" to viewName, "event_type" to "view")
}
