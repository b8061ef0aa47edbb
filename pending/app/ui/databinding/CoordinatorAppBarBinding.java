/*
 * Binds an already-inflated view tree rooted in a CoordinatorLayout to typed references for its
 * app bar, an included collapsing-toolbar layout and a ComposeView. bind looks each child up by id
 * in a fixed order, stops at the first one that is missing and throws with that resource's name;
 * otherwise it builds an instance whose fields are set once. The included layout is passed to
 * ToolbarCollapsingBinding.bind, so a view missing inside it fails there with its own id.
 */
package app.ui.databinding;

import app.res.ColorRes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding contentBinding;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  private CoordinatorAppBarBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final NonDraggableAppBarLayout appBarLayout,
      @NonNull final ToolbarCollapsingBinding contentBinding,
      @NonNull final ComposeView composeView,
      @NonNull final CoordinatorLayout coordinatorRoot) {
    // bind passes the same object for rootView and coordinatorRoot, so getRoot() and
    // coordinatorRoot return the same view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentBinding = contentBinding;
    this.composeView = composeView;
    this.coordinatorRoot = coordinatorRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorAppBarBinding bind(@NonNull final View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out here. For example, if the app bar is found but includedToolbar
    // is not, id still equals ColorRes.includedToolbar when the message below is built.
    missingId: {
      id = ColorRes.appBarLayout;
      final NonDraggableAppBarLayout appBarLayout = (NonDraggableAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ColorRes.includedToolbar;
      final View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Runs only after the include itself is found; a view missing inside it throws from this
      // call, not from the throw at the end of this method.
      final ToolbarCollapsingBinding contentBinding = ToolbarCollapsingBinding.bind(contentView);

      id = ColorRes.composeView;
      final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of another type
      // surfaces as a ClassCastException rather than the missing-view error.
      final CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      return new CoordinatorAppBarBinding(coordinatorRoot, appBarLayout, contentBinding, composeView, coordinatorRoot);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
