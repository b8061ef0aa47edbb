/*
 * Supplies AircraftDbStore by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.aircraft.AircraftDbStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class AircraftDbStoreProvider {
  public static AircraftDbStore provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAircraftDbStore(db));
  }
}
