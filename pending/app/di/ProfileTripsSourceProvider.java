package app.di;

import app.trips3.ProfileTripsFetcher;
import app.trips3.ProfileTripsSource;

public final class ProfileTripsSourceProvider implements ut.e_2 {
  /**
   * Receives the fetcher wrapped rather than directly, and hands that wrapper on.
   */
  public static ProfileTripsSource provide(sv.a_2<ProfileTripsFetcher> fetcher) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.provideRefreshTripsInteractor(fetcher));
  }
}
