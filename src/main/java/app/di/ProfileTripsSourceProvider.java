/*
 * Builds ProfileTripsSource from a javax.inject.Provider of ProfileTripsFetcher rather than a
 * ready fetcher, leaving when to call get to RepositoryBindings; null throws.
 */
package app.di;

import app.trips3.ProfileTripsFetcher;
import app.trips3.ProfileTripsSource;

public final class ProfileTripsSourceProvider {
  public static ProfileTripsSource provide(javax.inject.Provider<ProfileTripsFetcher> fetcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.provideRefreshTripsInteractor(fetcher));
  }
}
