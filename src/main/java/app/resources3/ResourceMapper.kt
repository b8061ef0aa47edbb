/*
 * Turns a server resource response into a ServerResource by prefixing its path with the backend
 * base URL.
 */
package app.resources3

import app.network.error.ServiceUrls
import app.resource.ServerResource
import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse

class ResourceMapper(private val backendConfig: ServiceUrls) {
    private fun buildUrl(path: String): String {
        // Joins with exactly one slash, so base "B" and path "a/b" give "B/a/b".
        return "${backendConfig.baseUrl()}/$path"
    }

    fun toResourceInfo(resource: ServerResourceResponse): ServerResource = ServerResource(buildUrl(resource.path), resource.checksum)
}
