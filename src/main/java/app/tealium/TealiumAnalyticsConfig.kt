package app.tealium

import com.tealium.core.Environment

/**
 * Tealium settings supplied by a subclass.
 */
abstract class TealiumAnalyticsConfig {

    abstract val account: String

    abstract val platformName: String

    /**
     * The Tealium profile; also used as the name of the Tealium instance.
     */
    abstract val profile: String

    /**
     * Sent as "metadata.version" with every tracked event and view.
     */
    abstract val version: String

    abstract val environment: Environment

    /**
     * 3650 days is 10 × 365, which is about ten years ignoring leap days.
     */
    val lifetimeDays = 3650L //10 years
}
