/*
 * Hilt-style base of FlightStatusResultsDetailFragment: on attach it wraps the host context once,
 * then fills the fragment's injectable members through FlightStatusResultsDetailInjector.
 * componentManager lazily creates the FragmentComponentManager that generatedComponent reads from,
 * and inject relies on that component. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the view model factory is Hilt's fragment factory over the default one.
 */
package flightstatus.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.fragment.BaseFragment;

import com.ixlelia.lhgroupapp.flightstatus.results.details.FlightStatusResultsDetailFragment;

public abstract class FlightStatusResultsDetailFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept afterwards; its activity is what onAttach(Activity) compares
   * later attaches against.
   */
  private ContextWrapper contextWrapper;
  private boolean contextAvailable;
  /**
   * volatile together with componentLock gives double-checked creation. The first null check skips
   * the lock once the manager is set, and the second check inside the lock stops two threads from
   * each creating a manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, and a fragment can attach again; this flag
   * makes the injection happen only once.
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
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When FragmentGetContextFix reports itself disabled, contextAvailable is true and
      // getContext keeps returning the wrapper even after the superclass context is gone.
      // Otherwise getContext returns null at that point.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays as the fallback, with Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      FlightStatusResultsDetailInjector flightStatusResultsDetailInjector =
        ((FlightStatusResultsDetailInjector) generatedComponent());
      FlightStatusResultsDetailFragment flightStatusResultsDetailFragment =
        ((FlightStatusResultsDetailFragment) UnsafeCasts.unsafeCast(this));
      flightStatusResultsDetailInjector.inject(flightStatusResultsDetailFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the context from FragmentComponentManager.createContextWrapper instead of the one the superclass inflater
    // holds.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
