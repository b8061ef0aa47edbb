/*
 * Sets up a Dagger Hilt component for the welcome-screen fragment and injects the
 * WelcomeScreenFragment subclass when it attaches. The component manager is built once under a
 * lock. The context wrapper is built once, on the first attach or getContext call, and is then
 * returned by getContext and used for inflation. Injection goes through WelcomeScreenInjector,
 * which the component must implement.
 */
package onboarding.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;

public abstract class WelcomeScreenFragmentBase extends BaseFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Created from the base context the first time it is needed and never replaced, even if the
   * fragment attaches again.
   */
  private ContextWrapper contextWrapper;
  private boolean contextAvailable;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();

  /**
   * Guards inject so that running both onAttach overloads, or attaching twice, fires the injector
   * only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never replaced, so the state check rejects any activity other than the one
    // found through the existing wrapper.
    ContextWrapper wrappedContext = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips synchronizing after the first call, and the
    // second read inside the lock stops two threads from both creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag off, a detached fragment reports no context. With the flag on, the cached
    // wrapper is returned even while detached.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to Hilt, which returns the factory used for this
    // fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      onboarding.welcome.WelcomeScreenInjector welcomeScreenInjector =
          ((onboarding.welcome.WelcomeScreenInjector) generatedComponent());
      com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment welcomeScreenFragment =
          ((com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      welcomeScreenInjector.inject(welcomeScreenFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater uses the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c rather than the superclass inflater's
    // own.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
