/*
 * Supplies LastUpdatedStore by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.lastupdated.LastUpdatedStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class LastUpdatedStoreProvider {
  public static LastUpdatedStore provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLastUpdatedStore(db));
  }
}
