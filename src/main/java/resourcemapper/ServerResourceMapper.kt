package resourcemapper

import app.resource.ServerResource
import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse

/** Maps a resource of the booking response (path and checksum) to the app's ServerResource. */
class ServerResourceMapper {
    fun map(response: ServerResourceResponse): ServerResource =
        ServerResource(path = response.path, checksum = response.checksum)
}
