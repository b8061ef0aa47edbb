package com.dorvomex.sdk.llprivate

/** The kinds of route the SDK computes: the direct one, and one that avoids stairs and escalators. */
enum class NavAccessibilityType {
    Direct,
    Accessible;

    companion object {
        fun getOppositeNavAccessibilityType(navAccessibilityType: NavAccessibilityType): NavAccessibilityType =
            if (navAccessibilityType == Direct) Accessible else Direct
    }
}
