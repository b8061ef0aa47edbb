/*
 * Builds the check-in Retrofit service against the cisUrl taken from ServiceUrls, and passes a
 * CheckInUrlProvider on as a checkin.CheckInUrlProvider.
 */
package app.network6

import app.checkin6.CheckInService
import app.checkin6.CheckInUrlProvider
import app.network.error.ServiceUrls
import app.network.error.createRetrofitService
import retrofit2.Retrofit

abstract class ApiServiceFactory {
    companion object {
        fun createService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): CheckInService {
            return createRetrofitService(retrofitBuilder, backendConfig.cisUrl(), CheckInService::class.java)
        }

        /**
         * Returns the same instance, so this compiles only while the app-level provider is a
         * subtype of checkin.CheckInUrlProvider.
         */
        fun toCheckInUrlProvider(emptyCheckInUrlProviderImpl: CheckInUrlProvider): checkin.CheckInUrlProvider = emptyCheckInUrlProviderImpl
    }
}
