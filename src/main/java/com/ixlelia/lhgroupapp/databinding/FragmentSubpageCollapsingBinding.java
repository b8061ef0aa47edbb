/*
 * Holds the views of the collapsing sub-page layout: a CoordinatorLayout root, an app bar of type
 * NonDraggableAppBarLayout, the included collapsing toolbar wrapped in ToolbarCollapsingBinding,
 * and a LinearLayout column. inflate builds the layout and calls bind. bind looks up the three
 * children in that order and fails, naming the first one missing.
 */
package com.ixlelia.lhgroupapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * View binding of res/layout/fragment_subpage_collapsing.xml, in ViewBinding's generated style:
 * the app bar, its collapsing toolbar and the column the page's blocks go into.
 */
public final class FragmentSubpageCollapsingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final LinearLayout markdown;

  private FragmentSubpageCollapsingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull LinearLayout markdown) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.markdown = markdown;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubpageCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subpage_collapsing, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubpageCollapsingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // If the view with this id is not a NonDraggableAppBarLayout, this assignment throws a
      // ClassCastException rather than the missing-view error below.
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.componentCollapsingToolbar;
      // The included layout is found as a plain View first and is wrapped in its own binding only
      // once found.
      View componentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbar == null) {
        break missingId;
      }
      // A failure inside ToolbarCollapsingBinding.bind throws from there without taking the
      // missingId path, and it happens before markdown is checked.
      ToolbarCollapsingBinding binding_componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbar);

      id = R.id.markdown;
      LinearLayout markdown = ViewBindings.findChildViewById(rootView, id);
      if (markdown == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws.
      return new FragmentSubpageCollapsingBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_componentCollapsingToolbar, markdown);
    }
    // id still names the view whose lookup failed, for example R.id.markdown if only that column
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
