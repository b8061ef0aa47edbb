/*
 * Binds the collapsing-toolbar screen. bind looks up the three required children by id and stops
 * at the first missing one, naming it in the exception it throws. The constructor stores the found
 * children along with the root, and the root's cast requires a CoordinatorLayout.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * View binding of res/layout/fragment_collapsing_toolbar_with_compose_view.xml, in ViewBinding's
 * generated style: the app bar, its collapsing toolbar and the ComposeView under it.
 */
public final class FragmentCollapsingToolbarWithComposeViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  /**
   * A nested binding rather than a view: ToolbarCollapsingBinding.bind builds it from the view
   * found under the contentBinding id.
   */
  @NonNull
  public final ToolbarCollapsingBinding contentBinding;

  @NonNull
  public final ComposeView composeView;

  private FragmentCollapsingToolbarWithComposeViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout, @NonNull ToolbarCollapsingBinding contentBinding,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentBinding = contentBinding;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollapsingToolbarWithComposeViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a complete
    // lookup returns from inside it.
    missingId: {
      id = R.id.appBarLayout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentCollapsingToolbarWithComposeViewBinding((CoordinatorLayout) rootView,
          appBarLayout, ToolbarCollapsingBinding.bind(contentBinding), composeView);
    }
    // For example, a layout without the compose view throws a message ending in id/composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
