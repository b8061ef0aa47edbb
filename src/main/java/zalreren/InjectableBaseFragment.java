/*
 * Attaches a Dagger Hilt component to a dialog fragment and injects the
 * LegacyMigrationDialogFragment subclass through Injector. Both attach overloads call the
 * superclass first, create the context wrapper once, and then inject. getContext and
 * onGetLayoutInflater return or use that wrapper. The component manager is created lazily, without
 * any lock.
 */
package zalreren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import alertdialog.BaseAlertDialogFragment;

/**
 * Attach and injection for LegacyMigrationDialogFragment; its generatedComponent is the host
 * activity's fragment component.
 */
public abstract class InjectableBaseFragment extends BaseAlertDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  private boolean contextAvailable;

  private boolean injected = false;

  /**
   * Plain field, filled on the first componentManager call and kept afterwards.
   */
  private dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The state check allows a second attach only to the activity the existing wrapper was built
    // on. A different activity throws.
    ContextWrapper wrappedContext = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
      wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Builds the wrapper only once, from whatever super.getContext() returns at that first call.
    // contextAvailable is read from the same base context.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null unless the flag allows handing back the cached wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  protected void inject() {
    // Throws ClassCastException unless the object from dagger.hilt.internal.UnsafeCasts.unsafeCast(this) is a
    // LegacyMigrationDialogFragment; the flag is set first, so this runs at most once.
    if (!injected) {
      injected = true;

      // The component is fetched through the holder interface, which here resolves to this class's
      // own generatedComponent and its FragmentComponentManager.
      zalreren.Injector injector =
        ((zalreren.Injector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent());
      zalreren.LegacyMigrationDialogFragment legacyMigrationDialogFragment =
        ((zalreren.LegacyMigrationDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      injector.inject(legacyMigrationDialogFragment);
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Returns a clone bound to a wrapper made from the superclass inflater, so inflated views get
    // that wrapper instead of the original context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
