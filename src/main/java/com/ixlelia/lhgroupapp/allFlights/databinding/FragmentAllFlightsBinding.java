/*
 * Gives typed references to the views of the trips tab's layout, so callers need no findViewById
 * calls. Inflate builds the view tree and passes its root to bind. Bind looks up each required
 * view by id and then either returns a filled binding or throws a NullPointerException. The
 * collapsing toolbar is an included layout, so it comes wrapped in its own
 * ToolbarCollapsingBinding rather than as a plain view.
 */
package com.ixlelia.lhgroupapp.allFlights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * Binding of layout fragment_all_flights (the trips tab): the pull-to-refresh container, the app
 * bar with its collapsing toolbar and tab selector, the list content and the floating refresh button.
 */
public final class FragmentAllFlightsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the view it receives to CoordinatorLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The app bar whose collapsed state can be stored in a Bundle and read back with saveState and
   * restoreState from AppBarState.
   */
  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ComposeView appBarLayoutContent;

  /**
   * This is a binding, not a view, so the included toolbar's views are reached through its fields.
   */
  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final ExtendedFloatingActionButton extFloatingActionButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ComposeView tabSelector;

  private FragmentAllFlightsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout, @NonNull ComposeView appBarLayoutContent,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull ExtendedFloatingActionButton extFloatingActionButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ComposeView tabSelector) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContent = appBarLayoutContent;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.extFloatingActionButton = extFloatingActionButton;
    this.swipeRefresh = swipeRefresh;
    this.tabSelector = tabSelector;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when the root is to be attached, so the
    // returned root is the layout's own root and bind searches beneath it. The parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_all_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFlightsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Id always holds
    // the id searched last, because each break follows its own assignment.
    missingId: {
      id = R.id.app_bar_layout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_content;
      ComposeView appBarLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutContent == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      View componentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbar == null) {
        break missingId;
      }
      // Runs only once the included layout's root has been found. The views inside that layout are
      // resolved by ToolbarCollapsingBinding.bind.
      ToolbarCollapsingBinding binding_componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbar);

      id = R.id.ext_floating_action_button;
      ExtendedFloatingActionButton extFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (extFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      ComposeView tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      return new FragmentAllFlightsBinding((CoordinatorLayout) rootView, appBarLayout,
          appBarLayoutContent, binding_componentCollapsingToolbar, extFloatingActionButton,
          swipeRefresh, tabSelector);
    }
    // GetResourceName turns the int id into its full name in the form package:id/entry, for
    // example ending in id/swipe_refresh, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
