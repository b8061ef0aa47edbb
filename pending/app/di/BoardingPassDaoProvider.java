package app.di;

import boardingpass.store.BoardingPassDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Same shape as the other DAO providers; the database comes from the caller.
 */
public final class BoardingPassDaoProvider implements ut.e_2 {
  public static BoardingPassDao provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideBoardingPassDao(db));
  }
}
