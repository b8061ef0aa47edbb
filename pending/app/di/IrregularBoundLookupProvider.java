package app.di;

import app.flight.bounds.IrregularBoundFinder;
import app.bounds.UpcomingFlightLookup;

/**
 * Returns the same type as MellaRixLookupProvider, backed here by IrregularBoundFinder.
 */
public final class IrregularBoundLookupProvider implements ut.e_2 {
  public static UpcomingFlightLookup provide(IrregularBoundFinder impl) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindIrregularBoundFinder(impl));
  }
}
