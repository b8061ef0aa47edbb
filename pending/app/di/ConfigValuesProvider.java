package app.di;

import app.config5.ConfigValues;
import app.firebase2.VersionedFeatureConfig;

/**
 * Exposes VersionedFeatureConfig through the ConfigValues type via bindConsentConfig.
 */
public final class ConfigValuesProvider implements ut.e_2 {
  public static ConfigValues provide(VersionedFeatureConfig repo) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindConsentConfig(repo));
  }
}
