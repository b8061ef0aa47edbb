/*
 * Plain kept enum of two payment confirmation kinds, with no data.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import androidx.annotation.Keep

@Keep
enum class PaymentConfirmationType(
) {
    LH_HUB,
    REF_X,
}
