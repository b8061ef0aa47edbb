/*
 * Supplies PnrDataDao by having DatabaseModule derive it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import pnrdata.PnrDataDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class PnrDataDaoProvider {
  public static PnrDataDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePnrDataDao(db));
  }
}
