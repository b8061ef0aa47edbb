/*
 * Supplies RecentAirportLocalSource by having DatabaseModule build it from the AppDatabase; a null
 * result from the module throws an exception.
 */
package app.di;

import recent.search.RecentAirportLocalSource;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class RecentAirportLocalSourceProvider {
  public static RecentAirportLocalSource provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRecentAirportLocalSource(db));
  }
}
