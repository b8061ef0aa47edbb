/*
 * Supplies AirlineDbSyncer by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import airline2.AirlineDbSyncer;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class AirlineDbSyncerProvider {
  public static AirlineDbSyncer provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAirlineDbSyncer(db));
  }
}
