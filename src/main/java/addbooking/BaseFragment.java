package addbooking;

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

import com.ixlelia.lhgroupapp.profile.addbooking.AddBookingToProfileFragment;

/**
 * Hilt's base of AddBookingToProfileFragment: inject() casts this to that class. It sets up the
 * context wrapper once and injects fields once per instance.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment implements GeneratedComponentManagerHolder {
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
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call creates the wrapper; later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Returns the component manager of this fragment, creating it lazily
     * with double-checked locking.
     */
    public final FragmentComponentManager componentManager() {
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before the inject call, so a failing or reentrant inject is not retried.
        if (!injected) {
            injected = true;
            ((AddBookingToProfileComponent) generatedComponent()).inject(((AddBookingToProfileFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to the context from qt.g_2.c and leaves the inflater from super
        // unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
