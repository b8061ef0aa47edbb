/*
 * Holds one subscription as a type and key pair for Moshi; toString prints the type but shows
 * fixed text in place of the key.
 */
package com.ixlelia.lhgroupapp.core.api.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
        @Json(name = "type") val type: String,
        @Json(name = "key") val key: String
){
    override fun toString(): String {
        return "Subscription(type='$type', key=█████)"
    }
}
