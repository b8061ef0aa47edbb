package app.network.di;

import ry.g_2;
import provider.d_2;
import provider.e_2;

public final class ApiProvider implements e_2 {
    public static g_2 provide(NetworkModule module) {
        // Exposes the module's provideTlsConfig result, with no extra inputs.
        return d_2.d(module.provideTlsConfig());
    }
}
