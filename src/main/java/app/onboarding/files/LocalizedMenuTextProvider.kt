/*
 * Maps a resource availability to the path of the resource that findResource picks from its
 * pdfUrlsResources. Only Available and PdfAvailable carry resources, and every other state, like a
 * failed lookup, yields an empty string.
 */
package app.onboarding.files

import app.airline.model.ResourceAvailability
import app.locale2.SupportedLocaleResolver
import app.onboard.OnboardResourceTranslator
import app.core.LocalizedDictionary
import app.resource.ServerResource
import java.util.Locale

class LocalizedMenuTextProvider(
    localeProvider: SupportedLocaleResolver
) : LocalizedDictionary<ServerResource>(localeProvider), OnboardResourceTranslator {


    override fun getResourceKey(calteVio: ResourceAvailability): String =
        when (calteVio) {
            is ResourceAvailability.Available -> {
                val name = findResource(calteVio.pdfUrlsResources)
                name?.path
            }
            is ResourceAvailability.PdfAvailable -> {
                val name = findResource(calteVio.pdfUrlsResources)
                name?.path
            }
            else -> {
                null
            }
        }.orEmpty()


    override fun lookup(key: String, dict: Map<String, ServerResource>) =
        dict[key.lowercase(Locale.getDefault())] ?: dict[key.uppercase(Locale.getDefault())]
}
