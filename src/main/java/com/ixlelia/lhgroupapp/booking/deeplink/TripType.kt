/*
 * Three trip shapes for booking deep links; @Keep preserves them from shrinking.
 */
package com.ixlelia.lhgroupapp.booking.deeplink

import androidx.annotation.Keep

@Keep
@Suppress("EnumNaming")
enum class TripType {
    ONEWAY,
    ROUNDTRIP,
    MULTISTOP
}
