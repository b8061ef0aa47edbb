package app.di;

import app.flight.bounds.MellaRixFinder;
import app.bounds.UpcomingFlightLookup;

/**
 * Returns the same type as IrregularBoundLookupProvider, backed here by MellaRixFinder.
 */
public final class MellaRixLookupProvider {
  public static UpcomingFlightLookup provide(MellaRixFinder impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindInteractorA(impl));
  }
}
