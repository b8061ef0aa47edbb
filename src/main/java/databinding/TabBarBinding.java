/*
 * Wraps an already inflated FrameLayout whose child has the id loadingOverlay. There is no
 * inflate, so bind is the only way in, and the caller supplies the view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout tab_bar: the leg grid's loading overlay.
 */
public final class TabBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadingOverlay;

  private TabBarBinding(@NonNull FrameLayout rootView, @NonNull View loadingOverlay) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The cast happens only after the overlay was found; a missing overlay produces a
      // NullPointerException naming its id instead.
      return new TabBarBinding((FrameLayout) rootView, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
