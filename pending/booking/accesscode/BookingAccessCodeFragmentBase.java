package booking.accesscode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.res.CollapsingToolbarFragment;

import com.ixlelia.lhgroupapp.booking.search.accessCode.BookingAccessCodeFragment;

import mt.a_2;

import qt.g_2;

import tt.c_2;
import tt.d_2;
import tt.e_2;

public abstract class BookingAccessCodeFragmentBase extends CollapsingToolbarFragment implements c_2 {
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    private boolean hasParentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, or when the existing wrapper resolves to this same activity.
        // The wrapper is built only once, so a different activity would never replace it.
        d_2.d((wrapper == null ||
                        g_2.d(wrapper) == activity),
                "onAttach called multiple times with different Context! Hilt "
                        + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with no recorded parent context; otherwise the lazily
        // built wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        // The wrapper and hasParentContext are set together on first use, and later attaches reuse
        // both.
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            hasParentContext = a_2.a(super.getContext());
        }
    }

    public final g_2 componentManager() {
        // Double-checked locking; the volatile field lets other threads see the finished manager
        // without taking the lock.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    private volatile g_2 componentManagerInstance;

    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pt.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            BookingAccessCodeComponent fragm_ent = (BookingAccessCodeComponent) generatedComponent();
            BookingAccessCodeFragment fragment = (BookingAccessCodeFragment) e_2.a(this);

            fragm_ent.injectBookingAccessCodeFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use the cloned inflater, not the host's.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
