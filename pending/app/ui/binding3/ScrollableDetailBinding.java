/*
 * Holds the views of a CoordinatorLayout-rooted detail screen: an app bar with an included
 * collapsing toolbar, and a card with an included header and footer, two ComposeViews, a
 * FragmentContainerView, a NestedScrollView and a SwipeRefreshLayout. bind finds each view by id
 * in a fixed order and hands them to the private constructor. If any id is not found, it throws a
 * NullPointerException naming the first one, so a built instance has every field set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import app.ui.binding2.FlightDetailsBinding;
import app.ui.binding2.GuidelineTextBinding;
import app.ui.databinding.ToolbarCollapsingBinding;
import flightsearch.R;

public final class ScrollableDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ComposeView composeHeader;

  /**
   * Wraps the included footer layout, giving access to its inner views through
   * GuidelineTextBinding.
   */
  @NonNull
  public final GuidelineTextBinding footerBinding;

  /**
   * Wraps the included header layout, giving access to its inner views through
   * FlightDetailsBinding.
   */
  @NonNull
  public final FlightDetailsBinding headerBinding;

  @NonNull
  public final ToolbarCollapsingBinding includedBinding;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters follow the lookup order in bind rather than the field order, so the call at the end
   * of bind must list views in this sequence.
   */
  private ScrollableDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout, @NonNull CardView cardView,
      @NonNull FlightDetailsBinding headerBinding,
      @NonNull ToolbarCollapsingBinding includedBinding,
      @NonNull GuidelineTextBinding footerBinding, @NonNull ComposeView composeHeader,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ComposeView composeFooter,
      @NonNull NestedScrollView nestedScroll, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.composeFooter = composeFooter;
    this.composeHeader = composeHeader;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.includedBinding = includedBinding;
    this.fragmentContainer = fragmentContainer;
    this.nestedScroll = nestedScroll;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id set to the missing view. Lookups run in a fixed
    // order, so if cardView and swipeRefresh are both absent, only cardView is reported.
    missingId: {
      id = R.id.appBarLayout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The header include is checked before the toolbar include, so a layout missing both reports
      // headerBinding.
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Binding the header only after its view is found means a missing include is reported by its
      // own id.
      FlightDetailsBinding binding_headerBinding = FlightDetailsBinding.bind(headerBinding);

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way, right after its view is found.
      ToolbarCollapsingBinding binding_includedBinding = ToolbarCollapsingBinding.bind(includedBinding);

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer include is wrapped the same way, right after its view is found.
      GuidelineTextBinding binding_footerBinding = GuidelineTextBinding.bind(footerBinding);

      // composeHeader and composeFooter are separate ComposeViews, found under their own ids, with
      // the fragment container looked up between them.
      id = R.id.composeHeader;
      ComposeView composeHeader = ViewBindings.findChildViewById(rootView, id);
      if (composeHeader == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.composeFooter;
      ComposeView composeFooter = ViewBindings.findChildViewById(rootView, id);
      if (composeFooter == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast runs only after all ten lookups pass, and
      // any other root type throws ClassCastException.
      return new ScrollableDetailBinding((CoordinatorLayout) rootView, appBarLayout, cardView,
          binding_headerBinding, binding_includedBinding, binding_footerBinding, composeHeader,
          fragmentContainer, composeFooter, nestedScroll, swipeRefresh);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
