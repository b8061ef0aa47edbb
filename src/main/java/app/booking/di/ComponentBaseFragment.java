/*
 * Base for a Hilt-injected fragment: it wraps the fragment's context in a component context,
 * lazily builds one FragmentComponentManager, and injects a SearchBookingFragment through a
 * SearchBookingFragmentComponent. Either onAttach overload creates the wrapper and then injects.
 * Both steps are guarded, so a repeat attach keeps the first wrapper and does not inject again.
 * getContext, the layout inflater and the ViewModel factory all go through the same wrapper and
 * manager, so views and ViewModels see Hilt's context and factory.
 */
package app.booking.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.Fragment;

import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initializeComponentContext and never cleared afterwards; getContext returns
     * it instead of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the wrapper is
     * made; when false, getContext returns null while the fragment has no host context.
     */
    private boolean hiltContextFlag;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set before the inject call runs, so injection is attempted at most once per instance, even
     * if that call throws.
     */
    private boolean injected;
    public ComponentBaseFragment() {
        componentManagerLock = new Object();
        injected = false;
    }
    @Override
    public void onAttach(final Context context) {
        // Runs on every attach; initializeComponentContext and inject do real work only the first
        // time, so a reattach keeps the first wrapper and injected fields.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean flag;
        // The flag is true when no wrapper exists yet, or when findActivity of the stored wrapper is this
        // same activity instance. Any other host passes false along with the message.
        if (this.componentContext != null) {
            flag = (FragmentComponentManager.findActivity(this.componentContext) == activity);
        }
        else {
            flag = true;
        }
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
    private void initializeComponentContext() {
        // Builds the wrapper from the unwrapped host context and records the get-context flag in
        // the same step; both stay fixed once componentContext is non-null.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation: at most one manager per fragment, built by
        // createComponentManager while holding the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    /**
     * Subclasses may override this to supply another manager; it is called at most once, from
     * componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Example: when the fragment is detached (super context null) and hiltContextFlag is
        // false, this returns null; with the flag true it returns the wrapper, creating it first
        // if needed.
        if (super.getContext() == null && !this.hiltContextFlag) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory in Hilt's fragment factory, passing the inherited
        // one as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    protected void inject() {
        // Both onAttach overloads and any reattach call this. The flag limits injection to one per
        // instance. The component must be a SearchBookingFragmentComponent and UnsafeCasts.unsafeCast(this) must
        // return a SearchBookingFragment, or the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SearchBookingFragmentComponent)this.generatedComponent()).inject((SearchBookingFragment)UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper around its context, so views inflated for this
        // fragment get a context tied to the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
