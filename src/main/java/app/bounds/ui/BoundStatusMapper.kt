/*
 * Builds the upgrade offer tile for a bound. A bound flagged as eligible for upgrade gets a
 * visible, enabled tile with the upgrade texts, the upgrade icon in fill-height layout and a link
 * to PageSettings.pathSuffix. Any other bound gets the default model.
 */
package app.bounds.ui

import app.common.ResourceProvider
import app.res.ResourceIds
import app.staticpages.PageSettings
import app.trip3.QuabeVel
import lorvato.RouteIcons
import app.lorvato.offerbox.LorvaToOfferBoxUiModel
import app.ui.TileLayout

class BoundStatusMapper(private val stringProvider: ResourceProvider) {

  fun createItem(bound: QuabeVel): LorvaToOfferBoxUiModel {
    // Ineligible bounds return here, before any string lookup.
    if (!bound.isEligibleForUpgrade) return LorvaToOfferBoxUiModel.default
    return LorvaToOfferBoxUiModel(
      visible = true,
      enabled = true,
      headlineText = stringProvider.getStringFormatted(ResourceIds.upgradeHeadline),
      descriptionText = stringProvider.getStringFormatted(ResourceIds.upgradeDescription),
      textLinkText = stringProvider.getStringFormatted(ResourceIds.upgradeLink),
      imageRes = RouteIcons.upgrade,
      imageVariant = TileLayout.FillHeight,
      targetUrl = PageSettings.pathSuffix,
    )
  }
}
