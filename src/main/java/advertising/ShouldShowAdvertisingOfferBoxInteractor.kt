package advertising

import app.config5.FeatureConfig

/**
 * Whether the trips list shows the advertising offer box: the remote flag
 * showAdvertisingCampaign (FeatureConfig.featureY), read on every call.
 */
class ShouldShowAdvertisingOfferBoxInteractor(private val featureConfig: FeatureConfig) {
    operator fun invoke(): Boolean = featureConfig.featureY
}
