/*
 * Gives the privacy-settings screen typed access to its views. inflate inflates
 * fragment_privacy_settings without attaching it, optionally adds it to the parent, then calls
 * bind. bind finds the app bar, the collapsing toolbar, the scroll view and the Compose view in
 * that order and builds the binding only when all four are present. The root is cast to
 * CoordinatorLayout, so a layout with another root type fails with ClassCastException after every
 * lookup has passed.
 */
package com.ixlelia.lhgroupapp.privacysettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.privacysettings.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * View binding of the privacy-settings (consent) layout, in ViewBinding's generated style: the app
 * bar with its collapsing toolbar, and the scrolling Compose content.
 */
public final class FragmentPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private FragmentPrivacySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull NestedScrollView scrollView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.scrollView = scrollView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; the root is added by hand below, and a true flag
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the error code, with id left at the view that was missing.
    missingId: {
      id = R.id.app_bar_layout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      View componentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbar == null) {
        break missingId;
      }
      // The toolbar's root is wrapped in ToolbarCollapsingBinding, so the fragment reaches the
      // toolbar's views through componentCollapsingToolbar rather than this class.
      ToolbarCollapsingBinding binding_componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentPrivacySettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_componentCollapsingToolbar, scrollView, composeView);
    }
    // The resource name of the last ID tried goes into the message; a missing scroll view, for
    // example, reports a name ending in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
