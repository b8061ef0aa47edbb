package app.feedback.ui;

import app.res.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexFragment;

import tt.c_2;
import tt.e_2;

/**
 * Both onAttach overloads run the same setup; the fields below keep it one-time.
 */
public abstract class ZenteDexFragmentBase extends ComposeFragment implements c_2 {
  private ContextWrapper componentContext;

  private boolean contextAvailable;

  private volatile qt.g_2 cachedComponentManager;

  private final Object componentManagerLock = new Object();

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
    ContextWrapper wrapper = componentContext;
    // Passes only on first attach or re-attach to the same activity, per the message.
    tt.d_2.d(wrapper == null || qt.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Built only once; later attaches reuse the wrapper made from the first context.
    if (componentContext == null) {
      componentContext = qt.g_2.b(super.getContext(), this);
      contextAvailable = mt.a_2.a(super.getContext());
    }
  }

  public final qt.g_2 componentManager() {
    // Checked again under the lock, so only one manager is ever created.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected qt.g_2 createComponentManager() {
    return new qt.g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach with no context available, return null instead of building a wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pt.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this, so the flag stops a second injection.
    if (!injected) {
      injected = true;
      ((ZenteDexFragmentComponent) generatedComponent()).inject((ZenteDexFragment) e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones instead of changing the inflater returned by super.
    return inflater.cloneInContext(qt.g_2.c(inflater, this));
  }
}
