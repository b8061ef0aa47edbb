/*
 * Exposes the baggage repository's base URL, passed through unchanged.
 */
package app.baggage

import baggage.repository.BaggageRepository

class BaggageUrlSource(private val baggageRepository: BaggageRepository) {

    fun getBaggageUrl(): String = baggageRepository.getBaseUrl()

}
