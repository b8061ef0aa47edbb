package app.di;

import airport.AirportDataSource;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Airport source is backed by the supplied database through the module.
 */
public final class AirportDataSourceProvider implements ut.e_2 {
  public static AirportDataSource provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideAirportDataSource(db));
  }
}
