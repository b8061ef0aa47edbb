/*
 * Supplies LoungeDao by having DatabaseModule derive it from the AppDatabase; a null result throws
 * an exception.
 */
package app.di;

import app.lounge5.LoungeDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class LoungeDaoProvider {
  public static LoungeDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoungeDao(db));
  }
}
