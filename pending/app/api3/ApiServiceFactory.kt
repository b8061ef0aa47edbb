package app.api3

import app.lounge2.LoungeService
import app.network.error.ServiceUrls
import app.network.error.createService
import qy.x_2

abstract class ApiServiceFactory {

    companion object {

        /**
         * LoungeService is always bound to the backend's mdsUrl, never another service URL.
         */
        fun createService(
            retrofitBuilder: x_2.b_2,
            backendConfig: ServiceUrls
        ): LoungeService =
            retrofitBuilder.createService(backendConfig.mdsUrl, LoungeService::class.java)
    }
}
