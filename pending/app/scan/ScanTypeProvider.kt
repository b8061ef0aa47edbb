package app.scan

import Qu.s_2
import app.config5.FeatureConfig

class ScanTypeProvider(private val featureConfig: FeatureConfig) {

    /**
     * Returns an empty list when ID scanning is disabled in the feature config.
     */
    fun enabledScanTypes(): s_2<List<String>> {
        val scanTypes = mutableListOf<String>()
        if (featureConfig.isIdScanEnabled) scanTypes.add(DocumentScanKind.ID_SCAN.key)
        return s_2.s(scanTypes)
    }
}
