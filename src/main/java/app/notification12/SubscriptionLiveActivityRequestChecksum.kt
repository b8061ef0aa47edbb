package app.notification12

import app.defaults.sha256Hex
import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest

/**
 * The checksum of a live activity subscription: the SHA-256 hex of the whole request (device data
 * and every live activity field), so any changed value gives a new checksum.
 */
class SubscriptionLiveActivityRequestChecksum {

    fun calculate(request: SubscriptionLiveActivityRequest): String =
        request.toString().sha256Hex()
}
