/*
 * Bundles tenant, device type, OS, app version, language, login type and device id as strings.
 */
package feedback3

data class FeedbackParameters(
    val tenant: String,
    val deviceType: String,
    val operatingSystem: String,
    val appVersion: String,
    val language: String,
    val loginType: String,
    val deviceId: String
)
