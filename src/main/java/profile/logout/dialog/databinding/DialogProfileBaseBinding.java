/*
 * Holds typed references to the views of the dialog_profile_base layout, so callers need no
 * lookups of their own. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id in turn and wraps the included loading overlay in its own
 * LayoutLoadingOverlayBinding. It builds the binding only when all three views are found;
 * otherwise it throws an exception naming the id resource that was not found.
 */
package profile.logout.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout;
import com.ixlelia.lhgroupapp.profile.R;

/**
 * Binding of layout dialog_profile_base: info overlay, feedback button and the included loading
 * overlay.
 */
public final class DialogProfileBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final OverlayInfoLayout overlayInfoLayout;

  private DialogProfileBaseBinding(@NonNull FrameLayout rootView, @NonNull Button feedbackButton,
      @NonNull LayoutLoadingOverlayBinding loadingLayout,
      @NonNull OverlayInfoLayout overlayInfoLayout) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.loadingLayout = loadingLayout;
    this.overlayInfoLayout = overlayInfoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout's own root, the one
    // bind searches; attaching, when asked, happens by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_profile_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id, which the error below turns into a resource name.
    missingId: {
      id = R.id.feedbackButton;
      Button feedbackButton = rootView.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The included layout's root becomes a nested binding; its own bind throws in the same way
      // if its loadingOverlay child is absent.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.overlayInfoLayout;
      OverlayInfoLayout overlayInfoLayout = rootView.findViewById(id);
      if (overlayInfoLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one for the binding
      // to be built.
      return new DialogProfileBaseBinding((FrameLayout) rootView, feedbackButton,
          binding_loadingLayout, overlayInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
