/*
 * Base fragment that ties FlightStatusResultsFragment to Hilt's FragmentComponentManager. It
 * creates the component manager lazily, wraps the fragment's context and layout inflater in Hilt
 * context wrappers, and injects the fragment's fields once on attach. Attach always builds the
 * wrapper context before calling inject. inject casts the component to FlightStatusResultsInjector
 * and casts this fragment to FlightStatusResultsFragment, so any other subclass fails with
 * ClassCastException.
 */
package app.flightstatus.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixlelia.lhgroupapp.flightstatus.results.FlightStatusResultsFragment;

import app.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ZalreRen extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned at most once, through componentManager; it is volatile so that the unlocked first
     * read there sees a fully published instance.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    @NotNull
    private final Object componentLock = new Object();
    /**
     * Lets inject run its body only once, however many times the onAttach overloads run.
     */
    private boolean injected = false;

    @Nullable
    private ContextWrapper componentContext;
    /**
     * Copied once from FragmentGetContextFix; when it is true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    private boolean hasBaseContext;

    @Override
    public void onAttach(@NotNull Context context) {
        // The super call can itself reach onAttach(Activity), so both overloads may run during one
        // attach. The null check in initializeComponentContext and the injected flag make the
        // second pass a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This holds on first attach, when no wrapper exists yet, or on a reattach to the activity
        // the wrapper was built on. A different activity fails the state check with
        // IllegalStateException.
        boolean isValid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                isValid, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NotNull
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @NotNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @NotNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the getContext fix is enabled; in
        // every other case it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Inject this Fragment.
     */
    protected void inject() {
        // The flag is set before injecting, so a nested call or any later call skips injection.
        if (!injected) {
            injected = true;
            FlightStatusResultsInjector flightStatusResultsInjector = (FlightStatusResultsInjector) generatedComponent();
            FlightStatusResultsFragment flightStatusResultsFragment =
                    (FlightStatusResultsFragment) UnsafeCasts.unsafeCast(this);
            flightStatusResultsInjector.inject(flightStatusResultsFragment);
        }
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
