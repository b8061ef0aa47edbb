/*
 * Sealed outcomes for airline resources: Unavailable, PDF resources keyed by string, a URL with a
 * teaser, or PDFs plus a teaser; every available case carries its Airline.
 */
package app.airline.model

import app.resource.ServerResource

sealed class ResourceAvailability {
  data object Unavailable : ResourceAvailability()
  data class PdfAvailable(
    val pdfUrlsResources: Map<String, ServerResource>,
    val airline: Airline
  ) : ResourceAvailability()

  data class UrlAvailable(
    val url: String,
    val teaserResource: ServerResource,
    val airline: Airline
  ) : ResourceAvailability()

  data class Available(
    val pdfUrlsResources: Map<String, ServerResource>,
    val teaserResource: ServerResource,
    val airline: Airline
  ) : ResourceAvailability()
}
