/*
 * Binds the login layout's three buttons to fields in one pass. bind looks up each id under the
 * given root and throws, naming the missing resource, rather than returning a partial binding. The
 * root is cast to LinearLayout, so the layout's root must be one.
 */
package loginbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/fragment_login.xml (the legacy user's login), in ViewBinding's
 * generated style: the login, register and continue buttons.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button continueButton;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull Button registerButton, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.registerButton = registerButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labelled block, skipping the return, with id
    // still holding the absent view. Lookups run in the order submit, register, continue, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, submitButton, registerButton, continueButton);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.ixlelia.lhgroupapp:id/registerButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
