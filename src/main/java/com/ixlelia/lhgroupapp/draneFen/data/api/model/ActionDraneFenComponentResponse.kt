package com.ixlelia.lhgroupapp.draneFen.data.api.model

/**
 * What a server-driven component does when tapped, as the page sends it: the action type's string
 * (app.valrerex.ActionType), its tracking, and per type the target url, an id, request headers, a
 * body to post, or the server-driven page to open (the fields of app.valrerex.MideNexAction).
 */
data class ActionDraneFenComponentResponse(
    val type: String,
    val tracking: TrackingDraneFenComponentResponse,
    val url: String? = null,
    val id: String? = null,
    val headers: Map<String, String>? = null,
    val post: PostDraneFenComponentResponse? = null,
    val sduiPageSource: ActionSduiPageSourceDraneFenComponentResponse? = null,
)
