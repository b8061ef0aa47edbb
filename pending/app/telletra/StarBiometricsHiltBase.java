package app.telletra;

import app.res.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

/**
 * Base of StarBiometricsFragment: inject() casts this to that class. It sets up the context
 * wrapper once and injects fields once per instance.
 */
public abstract class StarBiometricsHiltBase extends ComposeFragment implements tt.c_2 {
    // Context wrapper created by the component manager on the first attach.
    private ContextWrapper contextWrapper;
    /**
     * Recorded only when the wrapper is first created, from the context available at that moment.
     */
    private boolean hasBaseContext;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run the same two steps. The null check and the injected flag make
        // repeats no-ops.
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, or when qt.g_2.d of the existing wrapper is this activity.
        // Attaching to a different Context is not supported.
        tt.d_2.d(
                contextWrapper == null
                        || qt.g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call creates the wrapper; later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = qt.g_2.b(super.getContext(), this);
            hasBaseContext = mt.a_2.a(super.getContext());
        }
    }
    private final Object componentLock = new Object();
    private volatile qt.g_2 componentManagerInstance;

    /**
     * Returns the component manager of this fragment, creating it lazily
     * with double-checked locking.
     */
    public final qt.g_2 componentManager() {
        // volatile plus a second check under the lock, so concurrent callers create at most one
        // manager.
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
     * Creates a new instance of the component manager for this Fragment.
     * In general, you should use componentManager() instead of this method.
     */
    protected qt.g_2 createComponentManager() {
        return new qt.g_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no context now and none was recorded at initialization.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    // Wraps the default view model factory with the one provided by Hilt.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pt.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before the inject call, so a failing or reentrant inject is not retried.
        if (!injected) {
            injected = true;
            ((StarBiometricsComponent) generatedComponent()).inject(((StarBiometricsFragment) tt.e_2.a(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to the context from qt.g_2.c and leaves the inflater from super
        // unchanged.
        return inflater.cloneInContext(qt.g_2.c(inflater, this));
    }
}
