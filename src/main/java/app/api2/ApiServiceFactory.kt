/*
 * Builds the DorviVoApi Retrofit service from a shared builder, using the base URL from
 * ServiceUrls.gsUrl().
 */
package app.api2

import app.network.error.ServiceUrls
import app.network.error.createService
import retrofit2.Retrofit

internal class ApiServiceFactory {

    fun createService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): DorviVoApi {
        return retrofitBuilder.createService(
            backendConfig.gsUrl(),
            DorviVoApi::class.java
        )
    }
}
