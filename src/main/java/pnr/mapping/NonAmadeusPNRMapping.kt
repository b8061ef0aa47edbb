package pnr.mapping

/**
 * Equality covers both PNRs, so sets keep mappings that share one side.
 */
data class NonAmadeusPNRMapping(val amadeusPNR: String, val nonAmadeusPNR: String) {
    /** [nonAmadeusPNR] under the name the PNR login reads. */
    val nonAmadeusPnr: String get() = nonAmadeusPNR
}
