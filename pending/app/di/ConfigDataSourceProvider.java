package app.di;

import app.config6.ConfigDataSource;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Config source is read through the module from the given database.
 */
public final class ConfigDataSourceProvider implements ut.e_2 {
  public static ConfigDataSource provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideConfigDataSource(db));
  }
}
