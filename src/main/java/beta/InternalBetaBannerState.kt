package beta

import app.banner.BannerUiModel

/**
 * State of the internal beta (AldeLix) user banner on the home screen: the banner to show, empty
 * when the user is not in the beta.
 */
data class InternalBetaBannerState(
    val uiModel: BannerUiModel = BannerUiModel.empty,
)
