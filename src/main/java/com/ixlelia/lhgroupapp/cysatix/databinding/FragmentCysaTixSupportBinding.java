/*
 * Holds the views of a layout that has already been inflated: a root LinearLayout, the included
 * toolbar wrapped in its own LinearToolbarBinding, and a ComposeView. bind looks both children up
 * by id and throws, naming the first missing id, if either is absent.
 */
package com.ixlelia.lhgroupapp.cysatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.init.R;
import app.ui.databinding.LinearToolbarBinding;

/** Binding of layout fragment_flight_radar_support: the toolbar and the Compose overlay over the map. */
public final class FragmentCysaTixSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearToolbarBinding componentToolbar;

  @NonNull
  public final ComposeView composeContent;

  private FragmentCysaTixSupportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearToolbarBinding componentToolbar, @NonNull ComposeView composeContent) {
    this.rootView = rootView;
    this.componentToolbar = componentToolbar;
    this.composeContent = composeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCysaTixSupportBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the message at the end names the view that was
    // missing.
    int id = R.id.componentToolbar;
    // View.findViewById also matches the root view itself, not only its descendants.
    View componentToolbar = rootView.findViewById(id);
    if (componentToolbar != null) {
      id = R.id.composeContent;
      ComposeView composeContent = rootView.findViewById(id);
      if (composeContent != null) {
        // The root must be a LinearLayout, or this cast throws.
        return new FragmentCysaTixSupportBinding((LinearLayout) rootView,
            LinearToolbarBinding.bind(componentToolbar), composeContent);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
