/*
 * Holds the views of an inflated layout from this module's own resources: a LinearLayout root, the
 * included toolbar wrapped in LinearToolbarBinding, and a ComposeView. bind looks up the two
 * children in order and throws with the name of the first id it could not find.
 */
package com.ixlelia.lhgroupapp.dorvoMex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.dorvoMex.R;
import app.ui.databinding.LinearToolbarBinding;

/** Binding of layout fragment_locus_labs_map: the toolbar and the Compose overlay over the map. */
public final class FragmentDorvoMexMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearToolbarBinding componentToolbar;

  @NonNull
  public final ComposeView composeContent;

  private FragmentDorvoMexMapBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDorvoMexMapBinding bind(@NonNull View rootView) {
    // R here is the module's own class, so these ids come from its resources. id is updated before
    // each lookup, so the message names the missing view.
    int id = R.id.componentToolbar;
    // View.findViewById also matches the root view itself, not only its descendants.
    View componentToolbar = rootView.findViewById(id);
    if (componentToolbar != null) {
      id = R.id.composeContent;
      ComposeView composeContent = rootView.findViewById(id);
      if (composeContent != null) {
        // The cast throws if the root is not a LinearLayout.
        return new FragmentDorvoMexMapBinding((LinearLayout) rootView,
            LinearToolbarBinding.bind(componentToolbar), composeContent);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
