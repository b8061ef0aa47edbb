package app.booking.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.Fragment;

import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment;

import qt.g_2;

/**
 * Base for the search booking fragment. It keeps a context wrapper built once on the first attach,
 * creates its component manager lazily, and injects members at most once per instance.
 */
public abstract class ComponentBaseFragment extends Fragment implements tt.c_2 {
    private ContextWrapper componentContext;
    private boolean hiltContextFlag;
    private volatile g_2 componentManager;
    /**
     * Set in the constructor, before componentManager() can run, so the lock is never null when
     * another thread reaches it.
     */
    private final Object componentManagerLock;
    private boolean injected;
    public ComponentBaseFragment() {
        componentManagerLock = new Object();
        injected = false;
    }
    @Override
    public void onAttach(final Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when
        // initializeComponentContext reads it. inject() comes last because it needs the component.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean flag;
        // The flag is true when no wrapper exists yet, or when g_2.d of the stored wrapper is this
        // same activity instance. Any other host passes false along with the message.
        if (this.componentContext != null) {
            flag = (g_2.d(this.componentContext) == activity);
        }
        else {
            flag = true;
        }
        tt.d_2.d(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later attaches keep both,
        // which is what the check in onAttach(Activity) compares against.
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.hiltContextFlag = mt.a_2.a(super.getContext());
        }
    }
    public final g_2 componentManager() {
        // Double-checked locking. The field is volatile so that other threads see the fully built
        // manager, and createComponentManager runs at most once per instance.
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
     * Called under componentManagerLock. An override must not call componentManager(), or it
     * recurses.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Returns null only when the base fragment has no context and the flag is false. Otherwise
        // it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.hiltContextFlag) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pt.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
    protected void inject() {
        // Both onAttach overloads and any reattach call this. The flag limits injection to one per
        // instance. The component must be a SearchBookingFragmentComponent and tt.e_2.a(this) must
        // return a SearchBookingFragment, or the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SearchBookingFragmentComponent)this.generatedComponent()).inject((SearchBookingFragment)tt.e_2.a(this));
        }
    }
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A clone is returned, so the inflater from super stays bound to its own context.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }
}
