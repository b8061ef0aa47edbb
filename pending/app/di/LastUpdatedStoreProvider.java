package app.di;

import app.lastupdated.LastUpdatedStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Last-updated store is derived from the supplied database through the module.
 */
public final class LastUpdatedStoreProvider implements ut.e_2 {
  public static LastUpdatedStore provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideLastUpdatedStore(db));
  }
}
