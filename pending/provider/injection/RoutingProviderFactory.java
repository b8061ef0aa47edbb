package provider.injection;

import Fx.A_2;

import liveactivity.LiveActivityApi;

import app.network.error.ServiceUrls;

import ry.g_2;

import provider.d_2;
import provider.e_2;

public final class RoutingProviderFactory implements e_2 {
    public static LiveActivityApi createRouting(A_2 okhttpClient,
                                                ty.a_2 converter,
                                                g_2 adapter,
                                                ServiceUrls lookup) {
        // Builds the live activity API from the HTTP client, converter, adapter and service URLs,
        // then passes it through d_2.d.
        return d_2.d(
            ApiServiceFactory.factory.createLiveActivityApi(okhttpClient, converter, adapter, lookup));
    }
}
