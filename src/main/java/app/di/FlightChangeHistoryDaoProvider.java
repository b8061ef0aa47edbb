/*
 * Supplies FlightChangeHistoryDao by having DatabaseModule derive it from the AppDatabase; a null
 * result from the module throws an exception.
 */
package app.di;

import app.data.flighthistory.FlightChangeHistoryDao;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class FlightChangeHistoryDaoProvider {
  public static FlightChangeHistoryDao provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFlightChangeHistoryDao(db));
  }
}
