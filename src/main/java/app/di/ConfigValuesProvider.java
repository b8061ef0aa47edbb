/*
 * Exposes a VersionedFeatureConfig as ConfigValues through RepositoryBindings.bindConsentConfig,
 * throwing if that binding returns null.
 */
package app.di;

import app.config5.ConfigValues;
import app.firebase2.VersionedFeatureConfig;

public final class ConfigValuesProvider {
  public static ConfigValues provide(VersionedFeatureConfig repo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindConsentConfig(repo));
  }
}
