/*
 * Help-center option link types, with NONE meaning no type.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import androidx.annotation.Keep

@Keep
enum class HelpCenterOptionLinkType {
    BOOKING_INFO,
    NONE,
}
