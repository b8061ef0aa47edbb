/*
 * A view binding for layout content_overlay. It looks up the web view container, the error
 * overlay, the loading overlay and the progress bar once, and keeps them as fields. The inflate
 * methods inflate the layout and hand its root to bind. bind checks each view in turn and builds
 * the binding only when all four are found.
 */
package com.ixlelia.lhgroupapp.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout;
import com.ixlelia.lhgroupapp.webview.R;

/**
 * Binding of layout content_overlay: the web view component's container, progress bar, loading
 * overlay and error overlay.
 */
public final class ContentOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appWebViewContainer;

  @NonNull
  public final OverlayInfoLayout componentOverlayError;

  @NonNull
  public final FrameLayout loadingOverlayLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ContentOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appWebViewContainer,
      @NonNull OverlayInfoLayout componentOverlayError, @NonNull FrameLayout loadingOverlayLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appWebViewContainer = appWebViewContainer;
    this.componentOverlayError = componentOverlayError;
    this.loadingOverlayLayout = loadingOverlayLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, is returned. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so leaving the block names the first view that is
    // missing.
    missingId: {
      id = R.id.appWebViewContainer;
      FrameLayout appWebViewContainer = rootView.findViewById(id);
      if (appWebViewContainer == null) {
        break missingId;
      }

      id = R.id.componentOverlayError;
      OverlayInfoLayout componentOverlayError = rootView.findViewById(id);
      if (componentOverlayError == null) {
        break missingId;
      }

      id = R.id.loadingOverlayLayout;
      FrameLayout loadingOverlayLayout = rootView.findViewById(id);
      if (loadingOverlayLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new ContentOverlayBinding((FrameLayout) rootView, appWebViewContainer, componentOverlayError,
          loadingOverlayLayout, progressBar);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
