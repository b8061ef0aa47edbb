package app.di;

import app.flightbooking.FlightBookingIdProvider;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

/**
 * Booking ID provider is built by the module from the given database.
 */
public final class FlightBookingIdProviderProvider implements ut.e_2 {
  public static FlightBookingIdProvider provide(DatabaseModule instance, AppDatabase db) {
    return ut.d_2.d(instance.provideFlightBookingIdProvider(db));
  }
}
