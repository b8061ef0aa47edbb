/*
 * Fragment base that gives RotationsFragment its Hilt dependencies: on attach it wraps the host
 * context once, then injects the fragment once through ComponentInjector. The component manager
 * behind generatedComponent is created lazily and shared, and getContext, the default ViewModel
 * factory and the layout inflater all hand out Hilt-aware versions.
 */
package rotations.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.rotations.RotationsFragment;

import app.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ZalreRen extends BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();

    /**
     * volatile so the double-checked locking in componentManager never exposes a half-built
     * manager to another thread.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    /**
     * True when the getContext fix is disabled; getContext then keeps returning the wrapper after
     * the fragment's own context is gone.
     */
    private boolean contextReady;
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
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a reattach brings a different activity than the one
        // the existing wrapper was made from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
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
        // Example: after detach super.getContext() is null, so this returns null unless
        // contextReady is true, in which case the old wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag turns any later call into a no-op and
        // keeps the fragment from being injected twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ComponentInjector) generatedComponent()).inject((RotationsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the component wrapper as their context instead of
        // the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
