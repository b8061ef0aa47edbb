/*
 * Static setters that write the navigator and ui component fields of a WelcomeScreenFragment
 * directly, with no null checks. Repeat calls overwrite the earlier value.
 */
package onboarding.welcome;

import app.navigation5.NavigationController;

import com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment;

public final class WelcomeScreenMembersInjector {

  public static void injectNavigator(WelcomeScreenFragment instance,
                                     NavigationController navigator) {
    instance.navigator = navigator;
  }

  public static void injectUiComponent(WelcomeScreenFragment instance,
                                       WelcomeScreenUiComponent uiComponent) {
    instance.uiComponent = uiComponent;
  }
}
