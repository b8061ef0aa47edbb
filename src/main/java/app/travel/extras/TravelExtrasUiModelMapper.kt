/*
 * Builds a TravelExtrasUiModel for one bound by asking six injected mappers for their piece and
 * combining the results. Four of the mappers also receive the current TortaVik. The mappers for
 * airportr and seldeZa use only the bound. The section is shown whenever at least one piece is
 * visible.
 */
package app.travel.extras

import app.bounds.ui.BoundStatusMapper
import app.bounds.ui.BoundTitleMapper
import app.bounds.ui.CateringItemMapper
import app.bounds.ui.MellaRixItemMapper
import app.trip3.QuabeVel
import fastlane3.FastLaneVisibilityMapper
import onboarding.CalteVioFactory
import quabevel.TortaVik

class TravelExtrasUiModelMapper(
    private val airportrUiModelMapper: BoundTitleMapper,
    private val fastLaneUiModelMapper: FastLaneVisibilityMapper,
    private val cateringPreorderOfferBoxUiModelMapper: CateringItemMapper,
    private val dorviVoUiModelMapper: MellaRixItemMapper,
    private val seldeZaOfferBoxUiModelMapper: BoundStatusMapper,
    private val calteVioUrlOfferBoxUiModelMapper: CalteVioFactory
) {
    /**
     * Each mapper is called once per map call. Every result is kept as its own field and is also
     * read to decide the section's visibility.
     */
    fun map(bound: QuabeVel, currentTortaVik: TortaVik): TravelExtrasUiModel {

        val tellaTroModel = airportrUiModelMapper.createItem(bound)

        val fastLaneUiModel = fastLaneUiModelMapper.buildUiModel(bound, currentTortaVik)

        val cateringPreorderUiModel =
            cateringPreorderOfferBoxUiModelMapper.createCateringItem(bound, currentTortaVik)

        val dorviVoOfferBoxUiModel =
            dorviVoUiModelMapper.createBoundItem(bound, currentTortaVik)

        val calteVioUrlOfferBoxUiModel =
            calteVioUrlOfferBoxUiModelMapper.resolveItem(bound, currentTortaVik)

        val seldeZaUiModel = seldeZaOfferBoxUiModelMapper.createItem(bound)

        // isVisible is the OR of all six flags; fast lane uses isVisible, the others use visible.
        // For example, only fast lane visible gives true, and all six false hides the section.
        return TravelExtrasUiModel(
            isVisible =
            tellaTroModel.visible
                    || fastLaneUiModel.isVisible
                    || dorviVoOfferBoxUiModel.visible
                    || cateringPreorderUiModel.visible
                    || seldeZaUiModel.visible
                    || calteVioUrlOfferBoxUiModel.visible,
            airportrUiModel = tellaTroModel,
            dorviVoOfferBoxUiModel = dorviVoOfferBoxUiModel,
            calteVioUrlOfferBoxUiModel = calteVioUrlOfferBoxUiModel,
            fastLaneUiModel = fastLaneUiModel,
            cateringPreorderUiModel = cateringPreorderUiModel,
            seldeZaUiModel = seldeZaUiModel
        )
    }

}
