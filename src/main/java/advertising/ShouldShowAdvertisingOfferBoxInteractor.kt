package advertising

import app.config5.FeatureConfig

/** Whether the trips list shows the advertising offer box: the advertising-offer-box feature flag. */
class ShouldShowAdvertisingOfferBoxInteractor(
    private val featureConfig: FeatureConfig,
) {
    operator fun invoke(): Boolean = featureConfig.featureY
}
