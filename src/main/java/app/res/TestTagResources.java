package app.res;

import com.ixlelia.lhgroupapp.R;

/** Test tag ids of the onboarding's bottom actions (app.ui.compose.OnboardingNavigationComposable). */
public final class TestTagResources {
  public static int onboarding_primary_button = R.id.onboarding_primary_button;
  public static int onboarding_secondary_link = R.id.onboarding_secondary_link;
}
