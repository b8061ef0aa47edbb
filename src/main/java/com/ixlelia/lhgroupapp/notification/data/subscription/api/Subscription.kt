package com.ixlelia.lhgroupapp.notification.data.subscription.api

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "type") val type: String,
    @Json(name = "key") val key: String
) {
    // The key is masked unless the runtime flag allows showing it
    override fun toString(): String {
        // The flag is read on every call, so changing it at runtime changes how later log lines
        // show the key.
        return if (RuntimeConfig.debugEnabled) {
            "Subscription(type='$type', key=$key)"
        } else {
            "Subscription(type='$type', key=█████)"
        }
    }
}
