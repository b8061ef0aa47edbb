package app.di;

import elterex.ElteRexRepositoryImpl;
import solnotia.SolnoTiaProvider;

/**
 * Unlike the other bindings, this calls a static method rather than INSTANCE.
 */
public final class SolnoTiaProviderProvider implements ut.e_2 {
  public static SolnoTiaProvider provide(sv.a_2<ElteRexRepositoryImpl> repo) {
    return ut.d_2.d(RepositoryBindings.provideProfileTripsService(repo));
  }
}
