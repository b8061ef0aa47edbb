package app.di;

import app.bound2.BoundDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Passes the database straight to provideBoundDao; no other inputs are used.
 */
public final class BoundDaoProvider implements ut.e_2 {
  public static BoundDao provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideBoundDao(db));
  }
}
