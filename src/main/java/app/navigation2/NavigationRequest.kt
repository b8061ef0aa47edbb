package app.navigation2

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * How a feature destination is reached: through generated directions (with their options), or through
 * a deep link whose schema is a string resource with {key} placeholders filled from argsReplacements.
 */
sealed interface NavigationRequest {

    data class Directions(
        val navDirections: NavDirections,
        val navOptions: NavOptions? = null,
    ) : NavigationRequest

    data class DeeplinkRequestParams(
        val deeplinkSchemaId: Int,
        val argsReplacements: Map<String, Any?> = emptyMap(),
    ) : NavigationRequest
}
