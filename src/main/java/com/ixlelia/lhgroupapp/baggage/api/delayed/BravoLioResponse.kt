package com.ixlelia.lhgroupapp.baggage.api.delayed

/** The answer to a delayed-baggage report: the page to continue on, if the report was taken. */
data class BravoLioResponse(
    val url: String?,
)
