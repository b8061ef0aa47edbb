/*
 * Injects the ViewModelProvider.Factory into a ComposeFragment. injectMembers fetches one factory
 * from the provider per call and stores it through the static injectViewModelFactory.
 */
package app.res;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewModelMembersInjector implements MembersInjector<ComposeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ComposeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewModelMembersInjector(viewModelFactoryProvider);
  }

  /**
   * Because each injection calls get again, two fragments share a factory only if the provider
   * returns the same one.
   */
  @Override
  public void injectMembers(ComposeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ComposeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
