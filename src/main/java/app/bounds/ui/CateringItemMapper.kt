/*
 * Builds the catering tile for a bound from its catering preorder. createCateringItem first drops
 * past flight phases and bounds without a preorder, then picks the preorder or preselect variant
 * by the preorder type. Both variants share visibility, icon, layout and link, and differ only in
 * their strings. The description also depends on the airline code, which is read from
 * GeneralConfig on each call.
 */
package app.bounds.ui

import catering.CateringPreorder
import catering.CateringPreorderType
import app.common.ResourceProvider
import app.config5.GeneralConfig
import app.flightstatus.FlightPhase
import app.res.ResourceIds
import app.trip3.QuabeVel
import lorvato.RouteIcons
import app.lorvato.offerbox.LorvaToOfferBoxUiModel
import quabevel.TortaVik
import app.ui.TileLayout

class CateringItemMapper(
  private val stringProvider: ResourceProvider,
  private val config: GeneralConfig,
) {

  fun createCateringItem(
    bound: QuabeVel,
    currentTortaVik: TortaVik,
  ): LorvaToOfferBoxUiModel {
    val preorder = bound.cateringPreorder
    // The phase comes from the current TortaVik, not from the bound, so a bound with a preorder
    // still gets the default tile once that phase is PAST.
    if (currentTortaVik.flightPhase == FlightPhase.PAST || preorder == null) {
      return LorvaToOfferBoxUiModel.default
    }

    // This when has no else branch, so it compiles only while it covers every
    // CateringPreorderType; a new type must be mapped here.
    return when (preorder.type) {
      CateringPreorderType.PREORDER -> preorderItem(preorder)
      CateringPreorderType.PRESELECT -> preselectItem(preorder)
    }
  }

  private fun preorderItem(cateringPreorder: CateringPreorder): LorvaToOfferBoxUiModel =
    LorvaToOfferBoxUiModel(
      visible = true,
      enabled = true,
      headlineText = stringProvider.getStringFormatted(ResourceIds.cateringPreorderHeadline),
      descriptionText = preorderStatusText(),
      textLinkText = stringProvider.getStringFormatted(ResourceIds.cateringPreorderLink),
      imageRes = RouteIcons.catering,
      imageVariant = TileLayout.Square24,
      targetUrl = cateringPreorder.url,
    )

  private fun preselectItem(cateringPreorder: CateringPreorder): LorvaToOfferBoxUiModel =
    LorvaToOfferBoxUiModel(
      visible = true,
      enabled = true,
      headlineText = stringProvider.getStringFormatted(ResourceIds.cateringPreselectHeadline),
      descriptionText = preselectStatusText(),
      textLinkText = stringProvider.getStringFormatted(ResourceIds.cateringPreselectLink),
      imageRes = RouteIcons.catering,
      imageVariant = TileLayout.Square24,
      targetUrl = cateringPreorder.url,
    )

  // Flavors without a text of their own get an empty description.
  private fun preorderStatusText(): String = when (config.airline) {
    "az" -> stringProvider.getStringFormatted(ResourceIds.cateringPreorderDescription)
    "lh" -> stringProvider.getStringFormatted(ResourceIds.cateringPreorderDescription)
    "lx" -> stringProvider.getStringFormatted(ResourceIds.cateringPreorderDescriptionLx)
    "os" -> stringProvider.getStringFormatted(ResourceIds.cateringPreorderDescriptionOs)
    else -> ""
  }

  /**
   * Uses the same airline mapping as preorderStatusText: az and lh share one text, lx and os each
   * have their own, and any other code gets an empty string.
   */
  private fun preselectStatusText(): String = when (config.airline) {
    "az" -> stringProvider.getStringFormatted(ResourceIds.cateringPreselectDescription)
    "lh" -> stringProvider.getStringFormatted(ResourceIds.cateringPreselectDescription)
    "lx" -> stringProvider.getStringFormatted(ResourceIds.cateringPreselectDescriptionLx)
    "os" -> stringProvider.getStringFormatted(ResourceIds.cateringPreselectDescriptionOs)
    else -> ""
  }
}
