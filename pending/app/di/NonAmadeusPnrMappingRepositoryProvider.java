package app.di;

import pnr.mapping.NonAmadeusPnrMappingRepository;
import app.pnr.PnrMappingRepository;

/**
 * Exposes PnrMappingRepository through NonAmadeusPnrMappingRepository via bindPreferences.
 */
public final class NonAmadeusPnrMappingRepositoryProvider implements ut.e_2 {
  public static NonAmadeusPnrMappingRepository provide(PnrMappingRepository repo) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindPreferences(repo));
  }
}
