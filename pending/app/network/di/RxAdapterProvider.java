package app.network.di;

import Fx.A_2;
import qy.x_2;
import ty.a_2;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;
import provider.d_2;
import provider.e_2;

public final class RxAdapterProvider implements e_2 {
    /**
     * Same inputs as AdapterProvider, but built through provideRetrofit. The return type is
     * identical, so the type alone won't reveal a swap.
     */
    public static x_2.b_2 provide(NetworkModule module, A_2 client, ServiceUrls serviceUrls, a_2 converterFactory, ErrorHandlingCallAdapterFactory adapterFactory) {
        return d_2.d(module.provideRetrofit(client, serviceUrls, converterFactory, adapterFactory));
    }
}
