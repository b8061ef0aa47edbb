package app.di;

import app.aircraft.AircraftDbStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Aircraft store is obtained through the module, separate from AircraftDao.
 */
public final class AircraftDbStoreProvider implements ut.e_2 {
  public static AircraftDbStore provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideAircraftDbStore(db));
  }
}
