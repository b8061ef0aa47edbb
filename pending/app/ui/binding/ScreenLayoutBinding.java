/*
 * Wraps an inflated screen whose root is a CoordinatorLayout and exposes four of its children as
 * typed fields: the app bar, the content child (itself wrapped as a ToolbarCollapsingBinding), a
 * ComposeView and a NestedScrollView. The only way to build one is the static bind. It looks each
 * child up by id and stops at the first one that is missing, throwing with that resource's name. A
 * constructed instance therefore always has all four fields set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

public final class ScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding contentBinding;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final NestedScrollView scrollView;

  private ScreenLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding contentBinding, @NonNull ComposeView composeView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentBinding = contentBinding;
    this.composeView = composeView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break out of the labelled block it still names the
    // lookup that failed, and the error message reports that name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The content view is wrapped in its own binding before the remaining lookups run, so it is
      // bound even if a later child turns out to be missing.
      ToolbarCollapsingBinding binding_contentBinding = ToolbarCollapsingBinding.bind(contentBinding);

      id = R.id.content_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a CoordinatorLayout.
      return new ScreenLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_contentBinding, composeView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
