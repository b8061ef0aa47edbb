/*
 * Builds the AppDatabase through DatabaseModule from the Android context, a DatabaseKeyProvider
 * and TechConfig; the DAO and store providers alongside it take this database as input, and a null
 * result throws.
 */
package app.di;

import android.content.Context;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import app.config5.TechConfig;
import app.database.DatabaseKeyProvider;

public final class AppDatabaseProvider {
  public static AppDatabase provide(DatabaseModule instance, Context context,
      DatabaseKeyProvider keyProvider, TechConfig techConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context, keyProvider, techConfig));
  }
}
