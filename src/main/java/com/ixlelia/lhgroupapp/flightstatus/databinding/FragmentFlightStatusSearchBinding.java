/*
 * Binds fragment_flight_status_search, whose root is a FrameLayout. bind() checks eight children
 * in a fixed order and throws a NullPointerException naming the first one absent. Two of them are
 * include roots wrapped in their own bindings: the collapsing toolbar, and the loading overlay
 * stored as includedSummary under id included_summary. The constructor only stores the references,
 * so the instance does not change after bind().
 */
package com.ixlelia.lhgroupapp.flightstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.flightstatus.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.ixlelia.lhgroupapp.ui.view.SegmentedGroup;
import profile.logout.dialog.databinding.LayoutLoadingOverlayBinding;

/** Binding of layout fragment_flight_status_search: app bar, search type segments, form container, search button, loading overlay. */
public final class FragmentFlightStatusSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final FrameLayout buttonBackground;

  @NonNull
  public final ComposeView composeView;

  /**
   * Despite its name, this field holds a LayoutLoadingOverlayBinding built on the view under
   * R.id.included_summary.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding includedSummary;

  private FragmentFlightStatusSearchBinding(@NonNull FrameLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull LinearLayout filterContainer, @NonNull SegmentedGroup segmentedGroup,
      @NonNull LinearLayout scrollContainer, @NonNull FrameLayout buttonBackground,
      @NonNull ComposeView composeView, @NonNull LayoutLoadingOverlayBinding includedSummary) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.filterContainer = filterContainer;
    this.segmentedGroup = segmentedGroup;
    this.scrollContainer = scrollContainer;
    this.buttonBackground = buttonBackground;
    this.composeView = composeView;
    this.includedSummary = includedSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view just tried; reaching the return means
    // every view was found.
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
      // Bound right after its own lookup, so anything ToolbarCollapsingBinding.bind throws comes
      // before filter_container and the later views are checked.
      ToolbarCollapsingBinding binding_componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbar);

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.button_background;
      FrameLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The overlay include is looked up by this id and bound to LayoutLoadingOverlayBinding
      // before the final construction.
      id = R.id.included_summary;
      View includedSummary = ViewBindings.findChildViewById(rootView, id);
      if (includedSummary == null) {
        break missingId;
      }
      LayoutLoadingOverlayBinding binding_includedSummary = LayoutLoadingOverlayBinding.bind(includedSummary);

      // The root is cast only after all eight lookups pass, so a non-FrameLayout root gives
      // ClassCastException rather than the missing-id error.
      return new FragmentFlightStatusSearchBinding((FrameLayout) rootView, appBarLayout,
          binding_componentCollapsingToolbar, filterContainer, segmentedGroup, scrollContainer,
          buttonBackground, composeView, binding_includedSummary);
    }
    // For example, with the app bar and toolbar present but filter_container absent, id holds
    // filter_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
