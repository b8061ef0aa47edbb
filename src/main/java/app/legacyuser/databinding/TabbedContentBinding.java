/*
 * Binds a ConstraintLayout root that holds an app bar with an included collapsing toolbar, a
 * TabLayout, a ViewPager2, a CoordinatorLayout and a ComposeView. bind looks up each child by ID
 * and passes the found views to the private constructor. The first missing ID ends the search and
 * is named in a NullPointerException, and a root that is not a ConstraintLayout fails the final
 * cast.
 */
package app.legacyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import com.ixlelia.lhgroupapp.R;
import app.ui.databinding.ToolbarCollapsingBinding;

public final class TabbedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarCollapsingBinding includedBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonDraggableAppBarLayout appBar, @NonNull ComposeView composeView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ToolbarCollapsingBinding includedBinding, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
    this.includedBinding = includedBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order (app_bar, compose_view, coordinator_layout, view_pager, included_binding,
      // tab_layout) decides which ID is reported when several are missing. With view_pager and
      // tab_layout both absent, only view_pager is named.
      id = R.id.app_bar;
      NonDraggableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The included root only has to exist here; ToolbarCollapsingBinding.bind takes care of the
      // views inside it.
      ToolbarCollapsingBinding binding_includedBinding = ToolbarCollapsingBinding.bind(includedBinding);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor order, in which viewPager comes last, not the lookup
      // order.
      return new TabbedContentBinding((ConstraintLayout) rootView, appBar, composeView,
          coordinatorLayout, binding_includedBinding, tabLayout, viewPager);
    }
    // id still holds the ID whose lookup failed, because each assignment comes just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
