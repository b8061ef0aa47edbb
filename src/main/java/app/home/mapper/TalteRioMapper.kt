/*
 * Turns a TalteRioResponse into a TalteRio by copying the currency fields and building one offer
 * per response offer. Each offer's price is formatted with the current locale's language and
 * country, plus the response's currency symbol and prefix flag. Its image URL is derived from the
 * offer's city code.
 */
package app.home.mapper

import app.common.ApplicationLocaleProvider
import app.legacy.PriceFormatter
import app.migration.DestinationImageUrls
import com.ixlelia.lhgroupapp.home.data.model.TalteRioResponse
import prineno.TalteRio
import prineno.TalteRioOffer

class TalteRioMapper(
    private val talteRioImageUrlCreator: DestinationImageUrls,
    private val priceFormatter: PriceFormatter,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) {
    /**
     * Offers keep the order of talteRioOffers in the response.
     */
    fun map(response: TalteRioResponse) =
        TalteRio(
            currency = response.currency,
            currencySymbol = response.currencySymbol,
            currencySymbolPrefixed = response.currencySymbolPrefixed,
            decisionId = response.decisionId,
            talteRioOffers = response.talteRioOffers.map {
                // The same city code feeds both the image URL and cityCode, while city holds the
                // display name taken from cityName.
                TalteRioOffer(
                    isTopDeal = it.topDeal,
                    price = priceFormatter.formatPrice(
                        applicationLocaleProvider.language, applicationLocaleProvider.country,
                        it.price, response.currencySymbol,
                        response.currencySymbolPrefixed,
                    ),
                    city = it.cityName,
                    url = talteRioImageUrlCreator.destinationImageUrl(it.city),
                    cityCode = it.city,
                    cityNameUrl = it.cityNameUrl,
                )
            },
        )
}
