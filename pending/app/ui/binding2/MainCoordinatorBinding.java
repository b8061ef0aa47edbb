/*
 * Binds a CoordinatorLayout screen with an app bar, toolbar, tab bar container, tab bar, divider,
 * view pager, left and right containers, overlay, swipe-refresh layout and empty view. bind looks
 * each of these up in that order under the root. It hands the toolbar, tab bar container and tab
 * bar to their own binding classes. It builds the holder only when every lookup succeeds. The root
 * is exposed twice, through getRoot and through the coordinatorLayout field.
 */
package app.ui.binding2;

import app.res.ColorRes;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import app.ui.databinding.ToolbarCollapsingBinding;
import app.ui.databinding.LottieFrameBinding;

import app.ui.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainCoordinatorBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final View dividerView;

    public final View emptyView;

    /**
     * Typed as NonDraggableAppBarLayout, so the appBarLayout child must be of that class, or bind
     * fails its cast.
     */
    public final NonDraggableAppBarLayout appBarLayout;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    /**
     * Produced by LottieFrameBinding.bind from the tab bar child found during bind.
     */
    public final LottieFrameBinding tabBarBinding;

    /**
     * Built by ViewPagerBinding.bind, which wraps the tabBarContainer view itself as its pager.
     */
    public final ViewPagerBinding tabBarContainerBinding;

    /**
     * Produced by ToolbarCollapsingBinding.bind from the toolbar child found during bind.
     */
    public final ToolbarCollapsingBinding toolbarBinding;

    public final ViewPager viewPager;

    public final SwipeRefreshLayout refreshLayout;

    public final View overlayView;

    /**
     * Holds the same object as root, because bind passes the one cast CoordinatorLayout to both
     * parameters.
     */
    public final CoordinatorLayout coordinatorLayout;

    private MainCoordinatorBinding(CoordinatorLayout root, NonDraggableAppBarLayout appBarLayout, ToolbarCollapsingBinding toolbarBinding, ViewPagerBinding tabBarContainerBinding, LottieFrameBinding tabBarBinding, View dividerView, ViewPager viewPager, FrameLayout leftContainer, FrameLayout rightContainer, View overlayView, CoordinatorLayout coordinatorLayout, SwipeRefreshLayout refreshLayout, View emptyView) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.toolbarBinding = toolbarBinding;
        this.tabBarContainerBinding = tabBarContainerBinding;
        this.tabBarBinding = tabBarBinding;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.overlayView = overlayView;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Follows the same nested pattern as the other bindings: each lookup runs only after the
     * previous one succeeded, and i holds the current ID, so the final exception names the first
     * missing view. The nested binds for the toolbar, tab bar container and tab bar run as soon as
     * their views are found. A failure inside one of them therefore propagates before later
     * siblings are looked up.
     */
    public static MainCoordinatorBinding bind(View view) {
        int i = ViewIds.appBarLayout;
        NonDraggableAppBarLayout nonDraggableAppBarLayout = (NonDraggableAppBarLayout) ViewBindings.findChildViewById(view, i);
        if (nonDraggableAppBarLayout != null) {
            i = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, i);
            if (toolbarView != null) {
                ToolbarCollapsingBinding toolbar = ToolbarCollapsingBinding.bind(toolbarView);
                i = ViewIds.tabBarContainer;
                View tabBarContainerView = ViewBindings.findChildViewById(view, i);
                if (tabBarContainerView != null) {
                    // ViewPagerBinding.bind casts the found view to ViewPager, so the
                    // tabBarContainer child must be a ViewPager.
                    ViewPagerBinding tabBarContainer = ViewPagerBinding.bind(tabBarContainerView);
                    i = ColorRes.tabBar;
                    View tabBarView = ViewBindings.findChildViewById(view, i);
                    if (tabBarView != null) {
                        LottieFrameBinding tabBar = LottieFrameBinding.bind(tabBarView);
                        i = ViewIds.appBarDivider;
                        View dividerView = ViewBindings.findChildViewById(view, i);
                        if (dividerView != null) {
                            i = ViewIds.viewPager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                            if (viewPager != null) {
                                i = ViewIds.leftContainer;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout != null) {
                                    i = ViewIds.rightContainer;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout2 != null) {
                                        i = ViewIds.overlay;
                                        View overlayView = ViewBindings.findChildViewById(view, i);
                                        if (overlayView != null) {
                                            // The root is cast here, before the last two lookups.
                                            // A root that is not a CoordinatorLayout therefore
                                            // fails with ClassCastException even if refreshLayout
                                            // or emptyView would also be missing.
                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                            i = ViewIds.refreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                                            if (swipeRefreshLayout != null) {
                                                i = ViewIds.emptyView;
                                                View emptyView = ViewBindings.findChildViewById(view, i);
                                                if (emptyView != null) {
                                                    return new MainCoordinatorBinding(coordinatorLayout, nonDraggableAppBarLayout, toolbar, tabBarContainer, tabBar, dividerView, viewPager, frameLayout, frameLayout2, overlayView, coordinatorLayout, swipeRefreshLayout, emptyView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except emptyView, i equals ViewIds.emptyView here,
        // and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
