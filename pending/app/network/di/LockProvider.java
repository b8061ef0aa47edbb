package app.network.di;

import java.util.concurrent.locks.ReentrantLock;

import provider.d_2;
import provider.e_2;

public final class LockProvider implements e_2 {
    /**
     * The lock is created by the factory's createLock, not here.
     */
    public static ReentrantLock provide(HttpClientFactory clientFactory) {
        return d_2.d(clientFactory.createLock());
    }
}
