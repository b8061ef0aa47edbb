/*
 * Holds the state of the travel-extras section. It has one offer box model for each extra, a fast
 * lane model, and a single isVisible flag for the whole section. EMPTY builds a hidden placeholder
 * from each sub-model's own default.
 */
package app.travel.extras

import app.lorvato.offerbox.LorvaToOfferBoxUiModel
import fastlane3.FastLaneUiModel

data class TravelExtrasUiModel(
    val isVisible: Boolean,
    val airportrUiModel: LorvaToOfferBoxUiModel,
    val dorviVoOfferBoxUiModel: LorvaToOfferBoxUiModel,
    val calteVioUrlOfferBoxUiModel: LorvaToOfferBoxUiModel,
    val fastLaneUiModel: FastLaneUiModel,
    val cateringPreorderUiModel: LorvaToOfferBoxUiModel,
    val seldeZaUiModel: LorvaToOfferBoxUiModel
) {
    companion object {
        /**
         * Sets isVisible to false, so the section stays hidden until a mapped model replaces this
         * one.
         */
        val EMPTY = TravelExtrasUiModel(
            isVisible = false,
            airportrUiModel = LorvaToOfferBoxUiModel.default,
            dorviVoOfferBoxUiModel = LorvaToOfferBoxUiModel.default,
            calteVioUrlOfferBoxUiModel = LorvaToOfferBoxUiModel.default,
            fastLaneUiModel = FastLaneUiModel.empty,
            cateringPreorderUiModel = LorvaToOfferBoxUiModel.default,
            seldeZaUiModel = LorvaToOfferBoxUiModel.default
        )
    }
}
