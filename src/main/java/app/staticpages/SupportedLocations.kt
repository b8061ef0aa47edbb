/*
 * Lists, for each language code, the country codes that a locations-based config offers. The de
 * and en entries use whatever generalConfig.tags holds at the moment of each read.
 */
package app.staticpages

import app.config5.GeneralConfig

/**
 * BaseLocationsStaticPagesConfig reads supportedLocations only once, at construction, so later
 * reads here may differ from the map that config keeps.
 */
class SupportedLocations constructor(
        private val generalConfig: GeneralConfig
) {
    // Built anew on every access
    val supportedLocations: Map<String, Set<String>>
        get() = mapOf(
            "de" to generalConfig.tags,
            "en" to generalConfig.tags,
            "it" to setOf("IT", "CH"),
            "fr" to setOf(
                    "US", "GQ", "BE", "DZ", "TN", "MA", "CR", "FR", "LU", "AR", "CO", "CL", "CA", "CH"
            ),
            "pl" to setOf("PL"),
            "es" to setOf("US", "ES", "MX", "PA", "CR", "BR", "AR", "PE", "CO", "CL", "VE", "EC", "CA"),
            "ru" to setOf("RU", "UA", "KZ", "BY", "US"),
            "ko" to setOf("KR"),
            "ja" to setOf("JP"),
            "pt" to setOf("AO", "PT", "PA", "BR"),
            "zh" to setOf("HK", "CN", "TW"),
            "el" to setOf("GR", "CY"),
            "tr" to setOf("TR", "CY"),
            "hk" to setOf("HK", "CN", "TW")
        )
}
