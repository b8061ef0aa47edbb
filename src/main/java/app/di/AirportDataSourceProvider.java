/*
 * Supplies AirportDataSource by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import airport.AirportDataSource;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class AirportDataSourceProvider {
  public static AirportDataSource provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAirportDataSource(db));
  }
}
