package app.di;

import airline2.AirlineDbSyncer;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Airline syncer is built by the module from the given database.
 */
public final class AirlineDbSyncerProvider implements ut.e_2 {
  public static AirlineDbSyncer provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideAirlineDbSyncer(db));
  }
}
