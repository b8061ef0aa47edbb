package chatbot.state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.res.ComposeFragment;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

import mt.a_2;

import qt.g_2;

import tt.c_2;
import tt.d_2;
import tt.e_2;

public abstract class HelpCenterFragmentBase extends ComposeFragment implements c_2 {
  private volatile g_2 componentManagerInstance;

  private ContextWrapper contextWrapper;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean hasParentContext;

  @Override
  public void onAttach(Context c) {
    super.onAttach(c);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity a) {
    super.onAttach(a);
    ContextWrapper wrapper = contextWrapper;
    // Holds on the first attach, or when the existing wrapper resolves to this same activity. The
    // wrapper is never rebuilt for another activity.
    d_2.d(
            wrapper == null || g_2.d(wrapper) == a,
            "onAttach called multiple times with different Context! Hilt"
                    + " Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Null only when detached and no parent context was recorded; otherwise the wrapper is built
    // if needed.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  private void initializeComponentContext() {
    // The wrapper and hasParentContext are initialised together once.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      hasParentContext = a_2.a(super.getContext());
    }
  }

  public final g_2 componentManager() {
    // Double-checked locking; volatile publication avoids locking on every read.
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
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pt.a_2.b(
            this, (super.getDefaultViewModelProviderFactory()));
  }

  protected void inject() {
    // Reached from both onAttach overloads; the flag makes injection run once.
    if (!injected) {
      injected = true;
      ((HelpCenterComponent) generatedComponent())
              .injectHelpCenterFragment(((HelpCenterFragment) e_2.a(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle b) {
    LayoutInflater inflater = super.onGetLayoutInflater(b);
    // Inflation from this fragment goes through the cloned inflater.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
