/*
 * Supplies the ReentrantLock returned by HttpClientFactory.createLock, throwing if it returns
 * null.
 */
package app.network.di;

import java.util.concurrent.locks.ReentrantLock;

import dagger.internal.Preconditions;

public final class LockProvider {
    public static ReentrantLock provide(HttpClientFactory clientFactory) {
        return Preconditions.checkNotNullFromProvides(clientFactory.createLock());
    }
}
