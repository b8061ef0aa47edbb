package prineno

/**
 * Fare-teaser offers from one origin, as the recommender returned them (TalteRioResponse): the
 * currency the prices are in and the offers, in the response's order.
 */
data class TalteRio(
    val currency: String,
    val currencySymbol: String,
    val currencySymbolPrefixed: Boolean,
    val decisionId: String,
    val talteRioOffers: List<TalteRioOffer>,
)
