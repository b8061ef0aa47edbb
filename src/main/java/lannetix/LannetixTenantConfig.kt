/*
 * Ties one tenant name to its Wi-Fi SSID and base URL.
 */
package lannetix

data class LannetixTenantConfig(
    val tenant: String,
    val ssid: String,
    val fapiBaseUrl: String
)
