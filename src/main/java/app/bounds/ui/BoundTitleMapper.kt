/*
 * Builds the airport-information tile for a bound, linking straight to the bound's own airport URL
 * with the airport texts and a square icon.
 */
package app.bounds.ui

import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.QuabeVel
import lorvato.RouteIcons
import app.lorvato.offerbox.LorvaToOfferBoxUiModel
import app.ui.TileLayout

class BoundTitleMapper(private val stringProvider: ResourceProvider) {

  fun createItem(bound: QuabeVel): LorvaToOfferBoxUiModel {
    val airportUrl = bound.airportUrl
    // Null, empty and whitespace-only URLs all give the default model, so a tile built below
    // always carries a non-blank link.
    if (airportUrl.isNullOrBlank()) return LorvaToOfferBoxUiModel.default
    return LorvaToOfferBoxUiModel(
      visible = true,
      enabled = true,
      headlineText = stringProvider.getStringFormatted(ResourceIds.airportInfoHeadline),
      descriptionText = stringProvider.getStringFormatted(ResourceIds.airportInfoDescription),
      textLinkText = stringProvider.getStringFormatted(ResourceIds.airportInfoLink),
      imageRes = RouteIcons.airportInfo,
      imageVariant = TileLayout.Square24,
      targetUrl = airportUrl,
    )
  }
}
