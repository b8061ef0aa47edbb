package com.ixlelia.lhgroupapp.core.api.midavia

/** The midavia endpoint's answer: the url of the midavia page to open. */
data class MidaviaResponse(val url: String)
