package weltevel

import app.config3.ProtectionExceptionsStore
import app.network.error.ServiceUrls

/**
 * Reads the stored set of excluded url prefixes and uses a simple prefix match to
 * check whether the akamai header should be added or not. Without stored
 * exclusions only backend urls get the header.
 */

class AkamaiHeaderRequiredInteractor(
    private val backendConfig: ServiceUrls,
    private val protectionExcludedEndpointsStorage: ProtectionExceptionsStore
) {

    private fun getExcludedEndpoints(): Set<String> = protectionExcludedEndpointsStorage.getProtectionExceptions()

    private fun matchesBackendUrl(url: String): Boolean {
        return url.startsWith(backendConfig.getBaseUrl())
    }

    private fun matchesAnyExcluded(url: String, excludedEndpoints: Set<String>): Boolean {
        return excludedEndpoints.any {
            url.startsWith(it)
        }
    }

    /**
     * With stored exclusions, every url except those excluded gets the header, including
     * non-backend hosts. Otherwise only backend urls get it.
     */
    fun isHeaderRequired(url: String): Boolean {
        val excludedEndpoints: Set<String> = getExcludedEndpoints()

        return when {
            excludedEndpoints.isEmpty() -> matchesBackendUrl(url)
            else -> !matchesAnyExcluded(url, excludedEndpoints)
        }
    }

}
