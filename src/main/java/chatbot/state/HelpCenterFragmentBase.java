/*
 * Hilt base for the help center screen, built on a Compose fragment. Attaching wraps the host
 * context once and then injects the concrete fragment through a lazily created component manager.
 * getContext, the layout inflater and the default view model factory all go through this
 * fragment-bound setup, and a flag limits injection to one run per instance.
 */
package chatbot.state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.res.ComposeFragment;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HelpCenterFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManagerInstance;

  private ContextWrapper contextWrapper;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean hasParentContext;

  @Override
  public void onAttach(Context c) {
    super.onAttach(c);
    // The wrapper is set up before injection. If both attach overloads fire, the null check and
    // the injected flag make the second pass do nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity a) {
    super.onAttach(a);
    ContextWrapper wrapper = contextWrapper;
    // Fails with this message if an earlier wrapper belongs to a different activity than the one
    // now attaching.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == a,
            "onAttach called multiple times with different Context! Hilt"
                    + " Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Detached fragments report no context unless the Hilt flag in hasParentContext is set, in
    // which case the earlier wrapper is still returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  private void initializeComponentContext() {
    // Runs at most once per instance; both the wrapper and the flag come from the parent context
    // present at that time.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids taking the lock once the manager exists, and the second check
    // inside the lock stops two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager. This method can be overridden by
   * sub-classes.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own parent factory is passed in, and Hilt's fragment factory wraps it.
    return DefaultViewModelFactories.getFragmentFactory(
            this, (super.getDefaultViewModelProviderFactory()));
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a throw during injection is not retried by a later
      // attach.
      injected = true;
      ((HelpCenterComponent) generatedComponent())
              .injectHelpCenterFragment(((HelpCenterFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle b) {
    LayoutInflater inflater = super.onGetLayoutInflater(b);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
