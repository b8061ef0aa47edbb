/*
 * Six membership tiers, starting with NONE; @Keep preserves them during shrinking.
 */
package com.ixlelia.lhgroupapp.domain.entity

import androidx.annotation.Keep

@Keep
enum class MembershipStatus {
    NONE, BASE, FTL, SEN, HON, INST
}
