package lannetix

/**
 * Each tenant maps to one SSID; DEFAULT holds five, and the two LH entries share one portal base
 * URL.
 */
data class LannetixConfig(
    val tenantConfigs: List<LannetixTenantConfig>
) {
    /** The in-flight Wi-Fi networks the app recognises by SSID: the tenant configurations. */
    val configuredNetworks: List<LannetixTenantConfig>
        get() = tenantConfigs

    companion object {
        // Known in-flight Wi-Fi networks per tenant
        val DEFAULT = LannetixConfig(
            listOf(
                LannetixTenantConfig("LH Cont", "LanneTix", "https://portal-a.example"),
                LannetixTenantConfig("LH Intercont", "Telekom_LanneTix", "https://portal-a.example"),
                LannetixTenantConfig("OS Cont", "Austrian LanneTix", "https://portal-b.example"),
                LannetixTenantConfig("LX Cont", "SWISS Connect", "https://portal-c.example"),
                LannetixTenantConfig("EW Cont", "Wings Entertain", "https://portal-d.example")
            )
        )
    }
}
