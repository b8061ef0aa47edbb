package provider.injection;

import Fx.A_2;

import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;

import subscription.SubscriptionApi;

import provider.d_2;
import provider.e_2;

public final class HandlerProviderFactory implements e_2 {
    public static SubscriptionApi createHandler(A_2 okhttpClient,
                                                ty.a_2 converter,
                                                ErrorHandlingCallAdapterFactory callAdapter,
                                                ServiceUrls lookup) {
        // Same pattern as the routing factory, except the subscription API gets the error-handling
        // call adapter.
        return d_2.d(
            ApiServiceFactory.factory.createSubscriptionApi(okhttpClient, converter, callAdapter, lookup));
    }
}
