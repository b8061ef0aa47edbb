/*
 * Sets up Hilt for the first privacy-settings screen. On attach it wraps the host context once,
 * then injects the subclass's fields through the fragment component, which componentManager
 * creates lazily. getContext and the layout inflater both hand out wrapped contexts, so views
 * inflated for this fragment get them. initializeComponentContext runs before inject in both
 * onAttach overloads, so the wrapper exists by the time the component is built.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import privacyui.PrivacySettingsBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PrivacySettingsInitialFragment (@AndroidEntryPoint), in Hilt's generated style:
 * wraps the context on attach, injects the fields once per instance through
 * PrivacySettingsInitialFragment_GeneratedInjector and creates view models with Hilt's factory.
 */
public abstract class Hilt_PrivacySettingsInitialFragment extends PrivacySettingsBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once per instance on the first attach and kept afterwards.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Not volatile: it is read and set only from onAttach.
     */
    private boolean injected = false;

    Hilt_PrivacySettingsInitialFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows a repeat attach only to the same activity; a different activity with the wrapper
        // already built fails the check with the given message.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built once, which is why the check above compares the activity of the
        // existing wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, super.getContext() is null and so is the result, unless
        // disableGetContextFix is set, in which case the wrapper from an earlier attach is still
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper of itself, so layouts it inflates get this
        // fragment's wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked with a volatile field, so concurrent callers share a single manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // Both onAttach overloads call inject; setting the flag first keeps injection to one run
        // per instance.
        if (!injected) {
            injected = true;
            ((PrivacySettingsInitialFragment_GeneratedInjector) generatedComponent()).injectPrivacySettingsInitialFragment(UnsafeCasts.<PrivacySettingsInitialFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's factory is passed to Hilt's fragment factory, which the view models of this
        // fragment are then created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
