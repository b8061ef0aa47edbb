package app.di;

import prefs.store.BooleanFlags;
import app.preferences.OnboardingPreferencesStore;

/**
 * Exposes OnboardingPreferencesStore through BooleanFlags via bindNavigationPreferences.
 */
public final class BooleanFlagsProvider implements ut.e_2 {
  public static BooleanFlags provide(OnboardingPreferencesStore repo) {
    return ut.d_2.d(RepositoryBindings.INSTANCE.bindNavigationPreferences(repo));
  }
}
