/*
 * Joins locales into an Accept-Language value with descending quality weights.
 */
package http.headers

class AcceptLanguageBuilder {

    private fun weightsForSize(size: Int): Pair<Int, Float> = if (size > 10) {
        100 to 100f
    } else 10 to 10f

    fun buildAcceptLanguage(locales: List<String>): String {
        var (startQualityValue: Int, qualityFactor: Float) = weightsForSize(locales.size)

        // For en, de, fr this gives en,de;q=0.9,fr;q=0.8, and the first locale gets no weight.
        // Above ten locales the weights step in hundredths. An empty list makes reduce throw.
        return locales.reduce { result, language ->
            "$result,$language;q=${(--startQualityValue)/qualityFactor}"
        }
    }
}
