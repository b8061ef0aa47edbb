package app.network.di;

import Fx.A_2;
import ty.a_2;
import app.booking.api.ElteRexApi;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class ConfigProvider implements e_2 {
    /**
     * Takes its own client, converter and adapter factory rather than a shared builder. Arguments
     * go to providePaymentService in the order given.
     */
    public static ElteRexApi provide(ServiceProvider serviceProvider, A_2 okHttpClient, a_2 moshiConverterFactory, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ServiceUrls serviceUrls) {
        return d_2.d(serviceProvider.providePaymentService(okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, serviceUrls));
    }
}
