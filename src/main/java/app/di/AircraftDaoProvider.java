/*
 * Supplies the AircraftDao by having DatabaseModule derive it from AppDatabase; a null result
 * throws.
 */
package app.di;

import app.trip.data.AircraftDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class AircraftDaoProvider {
  public static AircraftDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAircraftDao(db));
  }
}
