package app.network.di;

import com.squareup.moshi.t_2;
import ty.a_2;
import provider.d_2;
import provider.e_2;

public final class ConverterProvider implements e_2 {
    /**
     * Builds the converter factory from the given moshi instance.
     */
    public static a_2 provide(NetworkModule module, t_2 moshi) {
        return d_2.d(module.provideMoshiConverterFactory(moshi));
    }
}
