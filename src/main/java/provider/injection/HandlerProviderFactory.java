/*
 * Builds the SubscriptionApi through ApiServiceFactory's RxJava3 variant, using
 * ErrorHandlingCallAdapterFactory as the call adapter along with the given client, converter and
 * service URLs; Preconditions.checkNotNullFromProvides throws a NullPointerException if that
 * yields null.
 */
package provider.injection;

import okhttp3.OkHttpClient;

import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.ServiceUrls;

import subscription.SubscriptionApi;

import dagger.internal.Preconditions;

public final class HandlerProviderFactory {
    public static SubscriptionApi createHandler(OkHttpClient okhttpClient,
                                                retrofit2.converter.moshi.MoshiConverterFactory converter,
                                                ErrorHandlingCallAdapterFactory callAdapter,
                                                ServiceUrls lookup) {
        return Preconditions.checkNotNullFromProvides(
            ApiServiceFactory.Companion.createRxJava3BackendApi(okhttpClient, converter, callAdapter, lookup));
    }
}
