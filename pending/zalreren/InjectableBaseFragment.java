package zalreren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import alertdialog.BaseAlertDialogFragment;

/**
 * Attach and injection for LegacyMigrationDialogFragment; this class declares no
 * generatedComponent.
 */
public abstract class InjectableBaseFragment extends BaseAlertDialogFragment {

  private ContextWrapper contextWrapper;
  private boolean contextAvailable;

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
    ContextWrapper wrappedContext = contextWrapper;
    // The first attach always passes; a later one must match the activity found from the existing
    // wrapper.
    tt.d_2.d(
      wrappedContext == null || qt.g_2.d(wrappedContext) == activity,
      "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = qt.g_2.b(super.getContext(), this);
      contextAvailable = mt.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null only when there is no context now and none was available at first initialization.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  protected void inject() {
    // Throws ClassCastException unless the object from tt.e_2.a(this) is a
    // LegacyMigrationDialogFragment; the flag is set first, so this runs at most once.
    if (!injected) {
      injected = true;

      // This class has no component manager of its own; the superclass provides it.
      zalreren.Injector injector =
        ((zalreren.Injector) ((tt.c_2) tt.e_2.a(this)).generatedComponent());
      zalreren.LegacyMigrationDialogFragment legacyMigrationDialogFragment =
        ((zalreren.LegacyMigrationDialogFragment) tt.e_2.a(this));
      injector.inject(legacyMigrationDialogFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(qt.g_2.c(inflater, this));
  }
}
