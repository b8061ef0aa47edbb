/*
 * Contract for filling a WelcomeScreenFragment's dependencies in one call.
 */
package onboarding.welcome;

import com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment;

public interface WelcomeScreenInjector {
  void inject(WelcomeScreenFragment welcomeScreenFragment);
}
