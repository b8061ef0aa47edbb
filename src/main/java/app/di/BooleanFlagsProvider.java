/*
 * Exposes an OnboardingPreferencesStore as BooleanFlags through
 * RepositoryBindings.bindNavigationPreferences; a null return throws rather than reaching callers.
 */
package app.di;

import prefs.store.BooleanFlags;
import app.preferences.OnboardingPreferencesStore;

public final class BooleanFlagsProvider {
  public static BooleanFlags provide(OnboardingPreferencesStore repo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryBindings.INSTANCE.bindNavigationPreferences(repo));
  }
}
