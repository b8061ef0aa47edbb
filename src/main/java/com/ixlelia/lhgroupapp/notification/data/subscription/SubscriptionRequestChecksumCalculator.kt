/*
 * Reduces a SubscriptionRequest to a checksum and a flag for an empty subscription list.
 * Subscriptions are sorted by type, the device fields and each subscription are rendered as
 * colon-joined text, and the combined string is hashed with sha256Hex.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import com.ixlelia.lhgroupapp.notification.data.subscription.api.Subscription
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import app.defaults.sha256Hex

/**
 * Builds checksum by hashing subscription request data concatenated with ":".
 * Subscriptions are sorted by type before they are added to the checksum.
 */
class SubscriptionRequestChecksumCalculator {

    fun calculate(request: SubscriptionRequest): SubscriptionCalculationResult = request.computeChecksum()

    /**
     * Serialized subscriptions should be sorted in same way always.
     */
    private fun SubscriptionRequest.getOrderedSubscriptionsByType() = subscriptions
            .toMutableList()
            .apply {
                // Sorting a copy leaves request.subscriptions untouched, and sortBy is stable, so
                // entries with equal types keep their input order.
                if (size > 1) {
                    sortBy(Subscription::type)
                }
            }

    private fun SubscriptionRequest.computeChecksum(): SubscriptionCalculationResult {
        val subscriptions = getOrderedSubscriptionsByType()
        val subscriptionKey = subscriptions.describeSubscriptions()
        return subscriptions.run {
            SubscriptionCalculationResult(
                    checkSum = createChecksum(subscriptionKey),
                    isRequestWithoutSubscriptions = isEmpty()
            )
        }
    }

    private fun SubscriptionRequest.createChecksum(subscriptionKey: String): String {
        // deviceId, deviceName, deviceType, appId and provider are left out, so changing them
        // keeps the same checksum. With no subscriptions the text ends in a colon, e.g.
        // "en:DE:14:5.0:tok:".
        val checksumString = deviceData.describe() + ":" + subscriptionKey
        return checksumString.sha256Hex()
    }

    private fun List<Subscription>.describeSubscriptions() = joinToString(":") { subscription ->
        subscription.describe()
    }

    /**
     * A null pushNotificationToken renders as the text null.
     */
    private fun DeviceData.describe() =
            "$language:$countryRegion:$osVersion:$appVersion:$pushNotificationToken"

    private fun Subscription.describe() = "$type:$key"

    data class SubscriptionCalculationResult(val checkSum: String, val isRequestWithoutSubscriptions: Boolean)
}
