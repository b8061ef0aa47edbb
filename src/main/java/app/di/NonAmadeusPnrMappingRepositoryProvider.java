/*
 * Exposes a PnrMappingRepository as NonAmadeusPnrMappingRepository via
 * RepositoryBindings.bindPreferences; the binding's result is checked and null throws an
 * exception.
 */
package app.di;

import pnr.mapping.NonAmadeusPnrMappingRepository;
import app.pnr.PnrMappingRepository;

public final class NonAmadeusPnrMappingRepositoryProvider {
  public static NonAmadeusPnrMappingRepository provide(PnrMappingRepository repo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindPreferences(repo));
  }
}
