/*
 * Gives typed access to the services tab's CoordinatorLayout root, its NonDraggableAppBarLayout, a
 * nested binding for the included collapsing toolbar and the ComposeView. The one-argument inflate
 * forwards to the three-argument one with no parent; that one inflates
 * R.layout.fragment_more_menu, attaches the result if asked and calls bind. bind finds the three
 * children in order, binds the toolbar's view through ToolbarCollapsingBinding.bind, and throws a
 * NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * View binding of res/layout/fragment_more_menu.xml (the services tab), in ViewBinding's generated
 * style: the app bar, its collapsing toolbar and the Compose view holding the menu list.
 */
public final class FragmentMoreMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final ComposeView composeView;

  private FragmentMoreMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the inflater; the container that later
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself.
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.componentCollapsingToolbar;
      View componentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound only after its root is found; an exception thrown inside
      // ToolbarCollapsingBinding.bind leaves this method directly, not through id and the message
      // below.
      ToolbarCollapsingBinding binding_componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbar);

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentMoreMenuBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_componentCollapsingToolbar, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
