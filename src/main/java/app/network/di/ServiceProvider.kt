/*
 * Creates each service interface by calling createService on a Retrofit.Builder with one URL from
 * ServiceUrls. Most providers use the injected builder. provideAuthService and
 * providePaymentService build their own from the client, converter and adapter factory. URLs are
 * shared between services: mdsUrl() serves BookingService and AirportApi, avsUrl() serves
 * MidaviaApi and ConfigApi, and bisUrl() serves ElteRexApi and LoyaltyService. The return type,
 * not the method name, shows which interface each provider creates.
 */
package app.network.di

import app.airport3.AirportApi
import app.api.MidaviaApi
import app.booking.api.ElteRexApi
import airlineapi.BookingService
import app.boardingpass4.BoardingPassApi
import app.config2.ConfigApi
import app.feedback2.FeedbackApi
import app.flightstatus2.FlightStatusApi
import app.loyalty.LoyaltyService
import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.ServiceUrls
import app.network.error.createService
import app.profile.ProfileService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ServiceProvider {
    fun provideBookingService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): BookingService {
        return retrofitBuilder.createService(backendConfig.mdsUrl(), BookingService::class.java)
    }

    /**
     * Returns AirportApi, using the same mdsUrl() as the booking service.
     */
    fun provideDocumentService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): AirportApi {
        return retrofitBuilder.createService(backendConfig.mdsUrl(), AirportApi::class.java)
    }

    /**
     * Returns BoardingPassApi from a new builder whose base URL is baseUrl(), with mbpUrl() passed
     * to createService.
     */
    fun provideAuthService(okHttpClient: OkHttpClient, backendConfig: ServiceUrls, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory): BoardingPassApi {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(backendConfig.baseUrl())
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)

        return retrofitBuilder.createService(backendConfig.mbpUrl(), BoardingPassApi::class.java)
    }

    fun provideProfileService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): ProfileService {
        // Uses bisAltUrl(), not the bisUrl() used by the payment and loyalty providers.
        return retrofitBuilder.createService(backendConfig.bisAltUrl(), ProfileService::class.java)
    }

    fun provideNotificationService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): MidaviaApi {
        return retrofitBuilder.createService(backendConfig.avsUrl(), MidaviaApi::class.java)
    }

    /**
     * The builder built here sets no baseUrl before createService receives bisUrl(), unlike the
     * one in provideAuthService.
     */
    fun providePaymentService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory, backendConfig: ServiceUrls): ElteRexApi {
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)

        return retrofitBuilder.createService(backendConfig.bisUrl(), ElteRexApi::class.java)
    }

    /**
     * Returns FeedbackApi, created against feedbackUrl().
     */
    fun provideCheckInService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): FeedbackApi {
        return retrofitBuilder.createService(backendConfig.feedbackUrl(), FeedbackApi::class.java)
    }

    /**
     * Returns FlightStatusApi, created against fssUrl().
     */
    fun provideSeatService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): FlightStatusApi {
        return retrofitBuilder.createService(backendConfig.fssUrl(), FlightStatusApi::class.java)
    }

    fun provideLoyaltyService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): LoyaltyService {
        return retrofitBuilder.createService(backendConfig.bisUrl(), LoyaltyService::class.java)
    }

    /**
     * Returns ConfigApi on avsUrl(), the same URL as the notification provider's MidaviaApi.
     */
    fun provideTripService(retrofitBuilder: Retrofit.Builder, backendConfig: ServiceUrls): ConfigApi {
        return retrofitBuilder.createService(backendConfig.avsUrl(), ConfigApi::class.java)
    }
}
