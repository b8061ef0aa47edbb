/*
 * Supplies CountryNameStore by having DatabaseModule build it from the AppDatabase; a null result
 * throws an exception.
 */
package app.di;

import app.airport2.CountryNameStore;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class CountryNameStoreProvider {
  public static CountryNameStore provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCountryNameStore(db));
  }
}
