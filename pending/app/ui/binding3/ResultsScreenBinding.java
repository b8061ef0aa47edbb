/*
 * Holds the views of a FrameLayout-rooted results screen: an app bar, a divider, an included
 * toolbar and an included summary frame, a content CoordinatorLayout, a ComposeView, three radio
 * buttons inside a SegmentedGroup-type control, a filter container and a NestedScrollView. bind
 * resolves every view by id in a fixed order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.ixlelia.lhgroupapp.ui.view.SegmentedGroup;

import app.ui.databinding.LottieFrameBinding;
import app.ui.databinding.ToolbarCollapsingBinding;
import flightsearch.R;

public final class ResultsScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Bound from the included view whose layout id is includedBinding, not includedToolbar.
   */
  @NonNull
  public final ToolbarCollapsingBinding includedToolbar;

  /**
   * Wraps the included summary layout, so its inner views are reached through LottieFrameBinding.
   */
  @NonNull
  public final LottieFrameBinding includedSummary;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  /**
   * The parameter order follows the lookup order in bind, not the order the fields are declared
   * in, so a new view must be added to both in matching positions.
   */
  private ResultsScreenBinding(@NonNull FrameLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout, @NonNull View dividerView,
      @NonNull ToolbarCollapsingBinding includedToolbar, @NonNull LottieFrameBinding includedSummary,
      @NonNull CoordinatorLayout contentLayout, @NonNull ComposeView composeView,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioButton thirdRadio, @NonNull LinearLayout filterContainer,
      @NonNull NestedScrollView nestedScroll, @NonNull SegmentedGroup segmentedGroup) {
    this.rootView = rootView;
    this.thirdRadio = thirdRadio;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.dividerView = dividerView;
    this.filterContainer = filterContainer;
    this.includedToolbar = includedToolbar;
    this.includedSummary = includedSummary;
    this.nestedScroll = nestedScroll;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.segmentedGroup = segmentedGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks here with id set to the view that was not found. Lookups run top
    // to bottom, so if both dividerView and nestedScroll are absent, only dividerView is reported.
    missingId: {
      id = R.id.appBarLayout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The toolbar is found under the id includedBinding and stored as includedToolbar.
      id = R.id.includedBinding;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created only after its view is found, so a missing include fails
      // with its own id rather than inside ToolbarCollapsingBinding.
      ToolbarCollapsingBinding binding_includedToolbar = ToolbarCollapsingBinding.bind(includedToolbar);

      id = R.id.includedSummary;
      View includedSummary = ViewBindings.findChildViewById(rootView, id);
      if (includedSummary == null) {
        break missingId;
      }
      // Like the toolbar, the summary include is bound through its own binding class right after
      // its view is found.
      LottieFrameBinding binding_includedSummary = LottieFrameBinding.bind(includedSummary);

      id = R.id.contentLayout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The three radio buttons are looked up one after another, so the message names the first of
      // firstRadio, secondRadio and thirdRadio that is absent.
      id = R.id.firstRadio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.thirdRadio;
      RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.segmentedGroup;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      // The root must be a FrameLayout, since the cast runs only after all twelve lookups pass; a
      // different root type throws ClassCastException instead of the missing-view error.
      return new ResultsScreenBinding((FrameLayout) rootView, appBarLayout, dividerView,
          binding_includedToolbar, binding_includedSummary, contentLayout, composeView, firstRadio,
          secondRadio, thirdRadio, filterContainer, nestedScroll, segmentedGroup);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
