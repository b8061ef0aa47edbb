/*
 * Supplies GardaVanRepository by having DatabaseModule build it from the AppDatabase; a null
 * result throws an exception.
 */
package app.di;

import auth.pnr3.GardaVanRepository;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class GardaVanRepositoryProvider {
  public static GardaVanRepository provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGardaVanRepository(db));
  }
}
