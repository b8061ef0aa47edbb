/*
 * Builds the JalleVoService Retrofit client from a shared Retrofit builder, pointing it at the
 * airports URL taken from the backend configuration.
 */
package app.network2

import app.network.error.ServiceUrls
import app.network.error.createService
import app.dratenex.JalleVoService
import retrofit2.Retrofit

abstract class ApiServiceFactory {
    companion object ServiceCreator {
        fun createService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): JalleVoService {
            return retrofitBuilder.createService(
                    backendConfig.airportsUrl(),
                    JalleVoService::class.java)
        }
    }
}
