/*
 * Supplies BoundDao by having DatabaseModule derive it from the AppDatabase; a null result throws.
 */
package app.di;

import app.bound2.BoundDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class BoundDaoProvider {
  public static BoundDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBoundDao(db));
  }
}
