package app.feedback.ui;

import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexFragment;

import app.navigation5.NavigationController;

public final class ZenteDexFragmentMembersInjector implements dagger.MembersInjector<ZenteDexFragment> {
  public static void injectField(ZenteDexFragment instance,
      NavigationController navigationController) {
    // navigator must stay public because this class lives in another package.
    instance.navigator = navigationController;
  }
}
