package app.di;

import com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetGardaVanDataToSynchronizeInteractorImpl;

import app.lanlelor.PnrRepository;

/**
 * Exposes the synchronize interactor through the PnrRepository type via bindGardaVanSync.
 */
public final class PnrRepositoryProvider implements ut.e_2 {
  public static PnrRepository provide(GetGardaVanDataToSynchronizeInteractorImpl impl) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindGardaVanSync(impl));
  }
}
