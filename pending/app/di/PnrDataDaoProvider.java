package app.di;

import pnrdata.PnrDataDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * PnR data DAO is built by the module from the given database.
 */
public final class PnrDataDaoProvider implements ut.e_2 {
  public static PnrDataDao provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.providePnrDataDao(db));
  }
}
