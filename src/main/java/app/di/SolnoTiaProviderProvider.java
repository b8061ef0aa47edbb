/*
 * Obtains SolnoTiaProvider from RepositoryBindings.provideProfileTripsService, handing it a
 * Provider of ElteRexRepositoryImpl so instance creation is left to that method.
 */
package app.di;

import elterex.ElteRexRepositoryImpl;
import solnotia.SolnoTiaProvider;

public final class SolnoTiaProviderProvider {
  public static SolnoTiaProvider provide(javax.inject.Provider<ElteRexRepositoryImpl> repo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.provideProfileTripsService(repo));
  }
}
