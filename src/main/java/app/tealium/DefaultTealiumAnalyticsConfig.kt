/*
 * Supplies fixed Tealium settings for account, platform name, profile, version "1.0" and the
 * production environment, all returned by getters.
 */
package app.tealium

import com.tealium.core.Environment

class DefaultTealiumAnalyticsConfig : TealiumAnalyticsConfig() {

    override val account: String
        get() = "your-tealium-account"
    override val platformName: String
        get() = "os-android-app"
    override val profile: String
        get() = "YOUR_TEALIUM_PROFILE"
    override val version: String
        get() = "1.0"
    override val environment: Environment
        get() = Environment.PROD

}
