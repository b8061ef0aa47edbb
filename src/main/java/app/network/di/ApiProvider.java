/*
 * Supplies the RxJava3CallAdapterFactory returned by NetworkModule.provideTlsConfig, throwing if
 * that method returns null.
 */
package app.network.di;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import dagger.internal.Preconditions;

public final class ApiProvider {
    public static RxJava3CallAdapterFactory provide(NetworkModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTlsConfig());
    }
}
