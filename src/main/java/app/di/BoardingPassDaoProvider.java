/*
 * Supplies BoardingPassDao by having DatabaseModule derive it from the AppDatabase; a null from
 * the module throws an exception.
 */
package app.di;

import boardingpass.store.BoardingPassDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class BoardingPassDaoProvider {
  public static BoardingPassDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBoardingPassDao(db));
  }
}
