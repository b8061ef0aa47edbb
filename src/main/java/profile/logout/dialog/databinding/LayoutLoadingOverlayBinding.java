/*
 * Holds typed references to the layout_loading_overlay layout: its root and the loadingOverlay
 * frame inside it. inflate creates the layout unattached and hands the root to bind. bind looks up
 * the one required child by id and throws, naming the id's resource, if it is absent.
 */
package profile.logout.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.profile.R;

/**
 * Binding of layout layout_loading_overlay: the overlay shown while work is in progress.
 */
public final class LayoutLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingOverlay;

  private LayoutLoadingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view is the layout's own root, so bind searches under
    // it; a given parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new LayoutLoadingOverlayBinding((FrameLayout) rootView, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
