/*
 * Builds the list of enabled scan keys from the feature config. When ID scanning is turned off, it
 * emits an empty list.
 */
package app.scan

import io.reactivex.rxjava3.core.Single
import app.config5.FeatureConfig

class ScanTypeProvider(private val featureConfig: FeatureConfig) {

    fun enabledScanTypes(): Single<List<String>> {
        val scanTypes = mutableListOf<String>()
        if (featureConfig.isIdScanEnabled) scanTypes.add(DocumentScanKind.ID_SCAN.key)
        return Single.just(scanTypes)
    }
}
