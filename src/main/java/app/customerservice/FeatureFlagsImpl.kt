/*
 * Exposes the stream polling and reload switches by passing both calls straight to the feature
 * configuration.
 */
package app.customerservice

import app.config5.FeatureConfig
import app.stream.StreamPollState

class FeatureFlagsImpl(
    private val featureConfig: FeatureConfig
): StreamPollState {
    override fun isPollingEnabled() = featureConfig.isPollingEnabled()
    override fun isReloadRequired() = featureConfig.isReloadRequired()
}
