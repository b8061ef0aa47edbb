package app.servicecard

import Fx.OkHttpClient
import app.network.error.ServiceUrls
import app.network.error.createService
import qy.Retrofit
import ty.MoshiConverterFactory

internal abstract class ServiceCardApiFactory {
    companion object {
        /**
         * The relative paths in ServiceCardService resolve against pisDscUrl.
         */
        fun createService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, backendConfig: ServiceUrls): ServiceCardService {
            return Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).createService(backendConfig.pisDscUrl, ServiceCardService::class.java)
        }
    }
}
