package app.di;

import app.airport2.CountryNameStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Country name store comes from the module using the supplied database.
 */
public final class CountryNameStoreProvider implements ut.e_2 {
  public static CountryNameStore provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideCountryNameStore(db));
  }
}
