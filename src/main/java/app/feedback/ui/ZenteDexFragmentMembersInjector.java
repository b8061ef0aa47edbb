/*
 * Fills ZenteDexFragment's navigator field from a NavigationController provider; injectMembers
 * asks the provider on each call and hands the value to injectField.
 */
package app.feedback.ui;

import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexFragment;

import app.navigation5.NavigationController;

public final class ZenteDexFragmentMembersInjector implements dagger.MembersInjector<ZenteDexFragment> {
  /* Dagger's generated form: the provider of the field, and injectMembers setting it. */
  private final javax.inject.Provider<NavigationController> navigatorProvider;

  public ZenteDexFragmentMembersInjector(javax.inject.Provider<NavigationController> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ZenteDexFragment instance) {
    injectField(instance, navigatorProvider.get());
  }

  /**
   * Static so callers holding a ready NavigationController can set the field without a provider;
   * it assigns the field directly, with no null check.
   */
  public static void injectField(ZenteDexFragment instance,
      NavigationController navigationController) {
    instance.navigator = navigationController;
  }
}
