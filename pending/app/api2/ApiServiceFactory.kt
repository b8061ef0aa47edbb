package app.api2

import app.network.error.ServiceUrls
import app.network.error.createService
import qy.x_2

internal class ApiServiceFactory {

    /**
     * Every call builds a new service against the gsUrl base address from backendConfig.
     */
    fun createService(retrofitBuilder: x_2.b_2, backendConfig: ServiceUrls): DorviVoApi {
        return retrofitBuilder.createService(
            backendConfig.gsUrl,
            DorviVoApi::class.java
        )
    }
}
