/*
 * Inflates or binds the spinner_layout layout, a LinearLayout root holding a GroupAppSpinner; the
 * container field is the root itself. inflate never lets the inflater attach the view. It adds the
 * view to the parent itself when asked, then passes the root to bind.
 */
package lorvato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.spinner.GroupAppSpinner;

import lorvato.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GroupAppSpinner spinner;

  private SpinnerBinding(@NonNull LinearLayout rootView, @NonNull GroupAppSpinner spinner,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, and
    // bind needs the root. A non-null parent is used here only to supply layout params.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner;
      // If the spinner is missing, the NullPointerException names R.id.spinner; a root that is not
      // a LinearLayout fails the cast below.
      GroupAppSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new SpinnerBinding((LinearLayout) rootView, spinner, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
