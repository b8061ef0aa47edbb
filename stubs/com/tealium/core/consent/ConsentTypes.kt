// Stand-in for the Tealium analytics SDK's consent types (com.tealium:kotlin-core, not served here).
package com.tealium.core.consent

import java.util.concurrent.TimeUnit

enum class ConsentCategory {
    ANALYTICS,
    AFFILIATES,
    DISPLAY_ADS,
    SEARCH
}

enum class ConsentStatus {
    UNKNOWN,
    CONSENTED,
    NOT_CONSENTED
}

enum class ConsentPolicy {
    GDPR
}

/** How long a consent decision stands before the user is asked again. */
data class ConsentExpiry(val time: Long, val unit: TimeUnit)
