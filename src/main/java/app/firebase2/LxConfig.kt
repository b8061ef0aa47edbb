/*
 * Provides GeneralConfig values for the "lx" locale. label and permissions are read from
 * RuntimeConfig when an instance is constructed. All other members are fixed literals.
 */
package app.firebase2

import app.config5.GeneralConfig
import app.defaults.RuntimeConfig

class LxConfig : GeneralConfig {
    override val label = RuntimeConfig.environment
    override val versionCode = 6
    override val locale = "lx"
    /**
     * These are 44 two-letter codes. A Set ignores order and would collapse any duplicates.
     */
    override val tags = setOf(
        "AU", "AT", "BE", "BR", "CA", "CN", "HR", "CZ", "DK", "EG", "FR", "DE", "GR", "HK", "HU",
        "IN", "IE", "IL", "IT", "JP", "KE", "LU", "MT", "NL", "MK", "NO", "OM", "PL", "PT", "RO", "RU", "RS",
        "SG", "SI", "ZA", "ES", "SE", "CH", "TZ", "TH", "UA", "AE", "GB", "US"
    )
    override val permissions = RuntimeConfig.locales
    override val id = "LX"
    override val identifier = "GROUPAPPLX"

}
