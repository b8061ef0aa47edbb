package app.di;

import app.flight2.FlightDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Flight DAO comes from the module; the database is passed unchanged.
 */
public final class FlightDaoProvider implements ut.e_2 {
  public static FlightDao provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideFlightDao(db));
  }
}
