package booking.mapping

import pnr.mapping.NonAmadeusPnrMappingRepository

class NonAmadeusPnrMapper(
    private val nonAmadeusPNRMappingPreferences: NonAmadeusPnrMappingRepository,
) {
    /**
     * Resolves a mapped non‑Amadeus PNR for an [amadeusPnr].
     *
     * Returns an empty string when no mapping exists.
     */
    fun mapToNonAmadeusPnr(amadeusPnr: String): String {
        // Blocks the calling thread until the first emission; a stream that completes without one
        // yields an empty set.
        val mappings = nonAmadeusPNRMappingPreferences.observeMappings().blockingFirst(emptySet())
        // If several mappings share the PNR, the first match wins.
        return mappings.firstOrNull { it.amadeusPNR == amadeusPnr }?.nonAmadeusPNR.orEmpty()
    }
}
