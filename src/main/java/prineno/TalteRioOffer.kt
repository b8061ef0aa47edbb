package prineno

/**
 * One fare-teaser destination: [city] is the display name, [cityCode] the code the image URL
 * ([url]) is built from, [price] the price already formatted with the response's currency.
 */
data class TalteRioOffer(
    val isTopDeal: Boolean,
    val price: String,
    val city: String,
    val url: String,
    val cityCode: String,
    val cityNameUrl: String,
)
