package app.res;

import androidx.lifecycle.k0_2;

public final class ViewModelMembersInjector implements ht.b_2<ComposeFragment> {
  /**
   * Stores the factory in viewModelFactory as given, with no null check.
   */
  public static void injectViewModelFactory(ComposeFragment instance,
      k0_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
