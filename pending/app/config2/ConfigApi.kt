package app.config2

import Qu.s_2
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse
import com.ixlelia.lhgroupapp.core.api.config.protection.ProtectionExceptionsResponse
import uy.f

/**
 * Endpoints for the remote configuration, as paths relative to the client's base URL.
 */
interface ConfigApi {
    @f("configuration/android")
    fun fetchRemoteConfig(): s_2<RemoteConfigResponse>

    @f("configuration/protection/exceptions")
    fun fetchProtectionExceptions(): s_2<ProtectionExceptionsResponse>
}
