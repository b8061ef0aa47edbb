package provider.injection;

import okhttp3.OkHttpClient;

import liveactivity.LiveActivityApi;

import app.network.error.ServiceUrls;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.Preconditions;

public final class RoutingProviderFactory {
    public static LiveActivityApi createRouting(OkHttpClient okhttpClient,
                                                retrofit2.converter.moshi.MoshiConverterFactory converter,
                                                RxJava3CallAdapterFactory adapter,
                                                ServiceUrls lookup) {
        // Builds the live activity API from the HTTP client, converter, adapter and service URLs,
        // then passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
            ApiServiceFactory.Companion.createBackendApi(okhttpClient, converter, adapter, lookup));
    }
}
