/*
 * Supplies FlightDao by having DatabaseModule derive it from the AppDatabase; a null result throws
 * an exception.
 */
package app.di;

import app.flight2.FlightDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class FlightDaoProvider {
  public static FlightDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFlightDao(db));
  }
}
