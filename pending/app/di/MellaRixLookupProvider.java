package app.di;

import app.flight.bounds.MellaRixFinder;
import app.bounds.UpcomingFlightLookup;

/**
 * Returns the same type as IrregularBoundLookupProvider, backed here by MellaRixFinder.
 */
public final class MellaRixLookupProvider implements ut.e_2 {
  public static UpcomingFlightLookup provide(MellaRixFinder impl) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindMellaRixFinder(impl));
  }
}
