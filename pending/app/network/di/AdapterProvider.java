package app.network.di;

import Fx.A_2;
import qy.x_2;
import ty.a_2;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class AdapterProvider implements e_2 {
    /**
     * Uses the same inputs as RxAdapterProvider but calls provideRetrofitBuilder. Both return
     * x_2.b_2, so the compiler won't catch a mix-up between them.
     */
    public static x_2.b_2 provide(NetworkModule module, A_2 client, ServiceUrls serviceUrls, a_2 converterFactory, ErrorHandlingCallAdapterFactory adapterFactory) {
        return d_2.d(module.provideRetrofitBuilder(client, serviceUrls, converterFactory, adapterFactory));
    }
}
