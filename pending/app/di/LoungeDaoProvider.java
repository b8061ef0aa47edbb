package app.di;

import app.lounge5.LoungeDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Lounge DAO comes from the module using the caller's database instance.
 */
public final class LoungeDaoProvider implements ut.e_2 {
  public static LoungeDao provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideLoungeDao(db));
  }
}
