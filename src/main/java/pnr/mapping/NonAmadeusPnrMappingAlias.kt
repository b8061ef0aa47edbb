package pnr.mapping

/** The PNR pair of a non-Amadeus booking (NonAmadeusPNRMapping) under the name the PNR login imports. */
typealias NonAmadeusPnrMapping = NonAmadeusPNRMapping
