package app.network.di;

import Fx.A_2;
import ty.a_2;
import app.boardingpass4.BoardingPassApi;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class StoreProvider implements e_2 {
    /**
     * Unlike the builder-based services, this one takes the client, converter and error-handling
     * adapter factory directly, via provideAuthService.
     */
    public static BoardingPassApi provide(ServiceProvider serviceProvider, A_2 okHttpClient, ServiceUrls serviceUrls, a_2 moshiConverterFactory, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory) {
        return d_2.d(serviceProvider.provideAuthService(okHttpClient, serviceUrls, moshiConverterFactory, errorHandlingCallAdapterFactory));
    }
}
