package app.di;

import app.flight.bounds.IrregularBoundFinder;
import app.bounds.UpcomingFlightLookup;

/**
 * Returns the same type as MellaRixLookupProvider, backed here by IrregularBoundFinder.
 */
public final class IrregularBoundLookupProvider {
  public static UpcomingFlightLookup provide(IrregularBoundFinder impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindInteractorB(impl));
  }
}
