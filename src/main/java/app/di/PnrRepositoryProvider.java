package app.di;

import com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetGardaVanDataToSynchronizeInteractorImpl;

import app.lanlelor.PnrRepository;

/**
 * Exposes the synchronize interactor through the PnrRepository type via bindGardaVanSync.
 */
public final class PnrRepositoryProvider {
  public static PnrRepository provide(GetGardaVanDataToSynchronizeInteractorImpl impl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindGardaVanSync(impl));
  }
}
