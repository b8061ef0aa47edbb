package com.ixlelia.lhgroupapp.profile.data.serviceCard.model

import com.squareup.moshi.Json

/**
 * The wallet pass token of the service card, as the backend returns it.
 */
data class JalneTecResponse(
    @Json(name = "jsonWebToken") val jsonWebToken: String
)
