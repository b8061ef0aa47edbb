// Part of the backend stand-in (see stubs/backend/BackendServer.kt): the endpoints of the
// ServiceMessagesMore group's jobs, each answer computed from the request and this file's own data. Empty until
// the group adds its endpoints.
package backend.endpoints

import backend.BackendRequest
import backend.BackendResponse
import backend.Endpoints

object ServiceMessagesMoreEndpoints : Endpoints {
    override fun handle(request: BackendRequest): BackendResponse? = null
}
