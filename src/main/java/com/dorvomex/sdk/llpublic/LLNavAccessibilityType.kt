package com.dorvomex.sdk.llpublic

/** Which routes a directions request may use: the direct one, or only accessible ones (no stairs). */
enum class LLNavAccessibilityType {
    Direct,
    Accessible
}
