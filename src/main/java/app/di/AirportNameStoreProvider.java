/*
 * Supplies AirportNameStore by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.airport2.AirportNameStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class AirportNameStoreProvider {
  public static AirportNameStore provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAirportNameStore(db));
  }
}
