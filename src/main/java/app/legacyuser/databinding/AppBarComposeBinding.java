/*
 * Binds a LinearLayout root holding an app bar, an included collapsing-toolbar layout and a
 * ComposeView, looking up each required child by ID in a fixed order. The labeled block collects
 * views until one lookup returns null. The break leaves id set to the failing resource, and the
 * code after the block turns it into a NullPointerException that names it.
 */
package app.legacyuser.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import com.ixlelia.lhgroupapp.R;
import app.ui.databinding.ToolbarCollapsingBinding;

public final class AppBarComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ToolbarCollapsingBinding includedBinding;

  private AppBarComposeBinding(@NonNull LinearLayout rootView,
      @NonNull NonDraggableAppBarLayout appBar, @NonNull ToolbarCollapsingBinding includedBinding,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.composeView = composeView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarComposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below the root, not the root itself. A view of the wrong type
      // under this ID fails the assignment with ClassCastException.
      NonDraggableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Only the included root's presence is checked here; the views inside it are left to
      // ToolbarCollapsingBinding.bind.
      ToolbarCollapsingBinding binding_includedBinding = ToolbarCollapsingBinding.bind(includedBinding);

      id = R.id.content_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the toolbar binding before the
      // ComposeView, not the field order. The root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AppBarComposeBinding((LinearLayout) rootView, appBar, binding_includedBinding,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
