/*
 * Wraps the injected Moshi in a MoshiConverterFactory through
 * NetworkModule.provideMoshiConverterFactory, throwing if the module returns null.
 */
package app.network.di;

import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;
import dagger.internal.Preconditions;

public final class ConverterProvider {
    public static MoshiConverterFactory provide(NetworkModule module, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshiConverterFactory(moshi));
    }
}
