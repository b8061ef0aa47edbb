/*
 * Builds a navigation deep-link request by reading a URI template string resource and filling its
 * brace placeholders from the request's argument map.
 */
package deeplink2

import androidx.navigation.NavDeepLinkRequest
import android.net.Uri
import app.common.ResourceProvider
import app.navigation2.NavigationRequest

class DeeplinkUriBuilder(private val stringProvider: ResourceProvider) {

	// Replaces every "{key}" in the template with the string form of its value
	private fun replacePlaceholders(originPlaceholder: String, replacePlaceholder: Map<String, Any?>): String {
		var result = originPlaceholder
		replacePlaceholder.forEach { (placeholder, value) ->
			result = result.replace("{${placeholder}}", value.toString())
		}
		return result
	}

	fun buildUri(deeplinkRequestParams: NavigationRequest.DeeplinkRequestParams): NavDeepLinkRequest {
		val uriData = stringProvider.getStringFormatted(deeplinkRequestParams.deeplinkSchemaId)
		val uri = Uri.parse(replacePlaceholders(uriData, deeplinkRequestParams.argsReplacements))
		return NavDeepLinkRequest.Builder
				.fromUri(uri)
				.build()
	}
}
