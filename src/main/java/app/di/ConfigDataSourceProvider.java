/*
 * Supplies ConfigDataSource by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.config6.ConfigDataSource;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class ConfigDataSourceProvider {
  public static ConfigDataSource provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigDataSource(db));
  }
}
