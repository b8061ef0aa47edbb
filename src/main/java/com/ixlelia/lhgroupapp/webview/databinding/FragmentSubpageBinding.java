/*
 * A view binding for layout fragment_subpage. Its toolbar and web view are included layouts, and
 * each is wrapped with its own binding class.
 */
package com.ixlelia.lhgroupapp.webview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.databinding.LinearToolbarBinding;
import com.ixlelia.lhgroupapp.webview.R;

/** Binding of layout fragment_subpage: the toolbar over the web view component. */
public final class FragmentSubpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearToolbarBinding componentToolbar;

  @NonNull
  public final ContentOverlayBinding componentWebView;

  private FragmentSubpageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearToolbarBinding componentToolbar, @NonNull ContentOverlayBinding componentWebView) {
    this.rootView = rootView;
    this.componentToolbar = componentToolbar;
    this.componentWebView = componentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubpageBinding bind(@NonNull View rootView) {
    // id tracks the id checked last, so the exception names the first missing include.
    int id = R.id.componentToolbar;
    View componentToolbar = rootView.findViewById(id);
    if (componentToolbar != null) {
      id = R.id.componentWebView;
      View componentWebView = rootView.findViewById(id);
      if (componentWebView != null) {
        // The nested bind calls can throw their own exception, naming a view missing inside an
        // include.
        return new FragmentSubpageBinding((LinearLayout) rootView, LinearToolbarBinding.bind(componentToolbar),
            ContentOverlayBinding.bind(componentWebView));
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
