package pnr.mapping

/**
 * Equality covers both PNRs, so sets keep mappings that share one side.
 */
data class NonAmadeusPNRMapping(val amadeusPNR: String, val nonAmadeusPNR: String)
