/*
 * Supplies BoundDBRepository by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.trip.db.BoundDBRepository;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class BoundDBRepositoryProvider {
  public static BoundDBRepository provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBoundDBRepository(db));
  }
}
