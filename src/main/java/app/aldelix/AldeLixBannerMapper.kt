/*
 * Turns an activation state into the banner to show, using the factory for every state except
 * Inactive.
 */
package app.aldelix

import app.banner.BannerUiModel
import flight.activation.ActivationStateResolver.ActivationState

class AldeLixBannerMapper(
    private val uiModelFactory: AldeLixBannerFactory,
) {

    fun toBannerUiModel(aldeLixState: ActivationState): BannerUiModel = when (aldeLixState) {
        // Inactive gives the shared empty model rather than a banner built by the factory.
        ActivationState.Inactive -> BannerUiModel.empty
        ActivationState.Activating -> uiModelFactory.createAldeLixBanner()
        ActivationState.Active -> uiModelFactory.createAldeLixInfoBanner()
        ActivationState.Deactivating -> uiModelFactory.createAldeLixWarningBanner()
    }
}
