package app.di;

import app.trip.db.BoundDBRepository;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Bound repository comes from the module, separate from the BoundDao provider.
 */
public final class BoundDBRepositoryProvider implements ut.e_2 {
  public static BoundDBRepository provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideBoundDBRepository(db));
  }
}
