/*
 * Gives typed access to the leg grid screen: a pull-to-refresh root holding the collapsing app
 * bar, a tab bar container and tab bar, a separator, the legs' view pager and two overlays. bind
 * looks up each required view by id in a fixed order and throws for the first one it cannot find.
 * It wraps the three included layouts (toolbar, tab bar container, tab bar) in their own bindings.
 * The root also serves as the swipeRefresh field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * Binding of layout fragment_grid_of_legs: the leg grid (leg selector, legs' pages, overlays) under
 * the collapsing toolbar, inside pull to refresh.
 */
public final class FragmentGridOfLegsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  /**
   * Binding of the include with id tabBarContainer; its inner views are resolved by
   * TabBarContainerBinding.bind.
   */
  @NonNull
  public final TabBarContainerBinding tabBarContainerBinding;

  @NonNull
  public final View legSelectorSeparator;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final TabBarBinding tabBarBinding;

  /**
   * Same object as rootView: the pull-to-refresh layout is the layout's root rather than a child
   * found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout frameOverlay;

  private FragmentGridOfLegsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull TabBarContainerBinding tabBarContainerBinding, @NonNull View legSelectorSeparator,
      @NonNull ViewPager contentPager, @NonNull View contentOverlay,
      @NonNull TabBarBinding tabBarBinding, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FrameLayout frameOverlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.tabBarContainerBinding = tabBarContainerBinding;
    this.legSelectorSeparator = legSelectorSeparator;
    this.contentPager = contentPager;
    this.contentOverlay = contentOverlay;
    this.tabBarBinding = tabBarBinding;
    this.swipeRefresh = swipeRefresh;
    this.frameOverlay = frameOverlay;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridOfLegsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the first view found missing,
    // in the order of the steps below.
    missingId: {
      id = R.id.appBarLayout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.componentCollapsingToolbar;
      // Include roots are kept as plain Views and turned into their bindings only once every
      // lookup has passed.
      View componentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tabBarContainer;
      View tabBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabBarContainer == null) {
        break missingId;
      }

      id = R.id.legSelectorSeparator;
      View legSelectorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (legSelectorSeparator == null) {
        break missingId;
      }

      id = R.id.contentPager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.contentOverlay;
      View contentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentOverlay == null) {
        break missingId;
      }

      // The tab bar and the tab bar container are separate includes, each with its own binding.
      id = R.id.tabBar;
      View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // The root has no lookup and no id: it must be a SwipeRefreshLayout, or this cast throws
      // ClassCastException before frameOverlay is checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.frameOverlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      // The three include roots are wrapped here, so any failure inside one of their binds
      // surfaces only after this layout's own checks have passed.
      return new FragmentGridOfLegsBinding((SwipeRefreshLayout) rootView, appBarLayout,
          ToolbarCollapsingBinding.bind(componentCollapsingToolbar),
          TabBarContainerBinding.bind(tabBarContainer), legSelectorSeparator, contentPager,
          contentOverlay, TabBarBinding.bind(tabBar), swipeRefresh, frameOverlay);
    }
    // For example, a missing contentPager gives a message ending in id/contentPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
