/*
 * Hilt base for the access code screen, built on a collapsing-toolbar fragment. On attach it wraps
 * the host context once and then injects the concrete fragment through a component manager created
 * lazily under a lock. getContext and the layout inflater both hand out wrappers bound to this
 * fragment, and the default view model factory goes through Hilt's fragment factory.
 */
package booking.accesscode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.res.CollapsingToolbarFragment;

import com.ixlelia.lhgroupapp.booking.search.accessCode.BookingAccessCodeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BookingAccessCodeFragmentBase extends CollapsingToolbarFragment implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    private boolean hasParentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both onAttach overloads run for one attach, the null check in
        // initializeComponentContext and the injected flag keep each step to a single pass.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different activity fails with this message rather than reusing the old wrapper.
        Preconditions.checkState((wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity),
                "onAttach called multiple times with different Context! Hilt "
                        + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless hasParentContext holds the flag; in that case a
        // wrapper made earlier keeps being returned after detach.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        // Built only once, so later attaches keep the first wrapper, and the flag is read from
        // that same parent context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before the call, so a repeated onAttach never injects twice, even if
        // this injection throws.
        if (!injected) {
            injected = true;
            BookingAccessCodeComponent fragm_ent = (BookingAccessCodeComponent) generatedComponent();
            BookingAccessCodeFragment fragment = (BookingAccessCodeFragment) UnsafeCasts.unsafeCast(this);

            fragm_ent.injectBookingAccessCodeFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound context wrapper, so views inflated here get
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
