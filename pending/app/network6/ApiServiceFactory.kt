package app.network6

import app.checkin6.CheckInService
import app.checkin6.CheckInUrlProvider
import app.network.error.ServiceUrls
import app.network.error.createRetrofitService
import qy.x_2

abstract class ApiServiceFactory {
    companion object {
        fun createService(retrofitBuilder: x_2.b_2, backendConfig: ServiceUrls): CheckInService {
            // The check-in service is built against the cisUrl base address from the backend
            // config.
            return createRetrofitService(retrofitBuilder, backendConfig.cisUrl, CheckInService::class.java)
        }

        /**
         * Returns the same instance, exposed under the checkin.CheckInUrlProvider type.
         */
        fun toCheckInUrlProvider(emptyCheckInUrlProviderImpl: CheckInUrlProvider): checkin.CheckInUrlProvider = emptyCheckInUrlProviderImpl
    }
}
