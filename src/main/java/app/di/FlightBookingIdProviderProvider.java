/*
 * Supplies FlightBookingIdProvider by having DatabaseModule build it from the AppDatabase; a null
 * result from the module throws an exception.
 */
package app.di;

import app.flightbooking.FlightBookingIdProvider;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

public final class FlightBookingIdProviderProvider {
  public static FlightBookingIdProvider provide(DatabaseModule instance, AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFlightBookingIdProvider(db));
  }
}
