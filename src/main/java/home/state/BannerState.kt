/*
 * Groups the home banner models in one immutable value, and every banner defaults to
 * BannerUiModel.empty, including the one wrapped by the beta banner state.
 */
package home.state

import app.banner.BannerUiModel
import beta.InternalBetaBannerState

data class BannerState(
    val brineNorBannerUiModel: BannerUiModel = BannerUiModel.empty,
    val technicalIrregMessageBannerUiModel: BannerUiModel = BannerUiModel.empty,
    val travelInfoIrregMessageBannerUiModel: BannerUiModel = BannerUiModel.empty,
    val dataSyncBannerUiModel: BannerUiModel = BannerUiModel.empty,
    val aldeLixUserBannerState: InternalBetaBannerState = InternalBetaBannerState(BannerUiModel.empty),
)
