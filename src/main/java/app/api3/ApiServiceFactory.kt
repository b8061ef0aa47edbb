/*
 * Creates the LoungeService Retrofit client through a companion function, so callers need no
 * factory instance.
 */
package app.api3

import app.lounge2.LoungeService
import app.network.error.ServiceUrls
import app.network.error.createService
import retrofit2.Retrofit

abstract class ApiServiceFactory {

    companion object {

        /**
         * The service's base URL is always the mdsUrl from ServiceUrls, whatever the builder was
         * set to before.
         */
        fun createService(
            retrofitBuilder: Retrofit.Builder,
            backendConfig: ServiceUrls
        ): LoungeService =
            retrofitBuilder.createService(backendConfig.mdsUrl(), LoungeService::class.java)
    }
}
