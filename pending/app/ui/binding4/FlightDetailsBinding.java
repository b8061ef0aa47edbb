/*
 * Builds a holder of typed views for a layout whose root is a CoordinatorLayout, so callers get
 * each required child without repeated lookups. The static bind method searches the given root for
 * every expected id in a fixed order. It wraps the toolbar and footer includes in their own
 * binding objects. Only when every view is present does it pass them, plus the cast root, to the
 * private constructor. The first absent id stops the search and is reported in a
 * NullPointerException that names its resource, and once built the instance only hands out the
 * references it was given.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.LottieFrameBinding;
import app.ui.databinding.ToolbarCollapsingBinding;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import resources.ViewIds;

/**
 * Implements ViewBinding so code working with any binding can reach the root through getRoot;
 * every public field is final and set once in the constructor, so each keeps pointing at the view
 * found during bind.
 */
public final class FlightDetailsBinding implements ViewBinding {
    public final NonDraggableAppBarLayout appBar;
    public final ComposeView composeActions;
    public final ComposeView composeBody;
    public final ComposeView composeHeader;
    public final ComposeView composeSummary;
    public final ComposeView composeTop;
    public final LinearLayout contentLayout;
    public final ConstraintLayout detailsLayout;
    public final TextView dateText;
    public final TextView gateText;
    /**
     * Kept private and exposed through getRoot, which narrows the return type to CoordinatorLayout
     * so callers need no cast.
     */
    private final CoordinatorLayout root;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final ConstraintLayout statusLayout;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final FrameLayout progressFrame;
    public final LinearLayout footerLayout;
    /**
     * Holds the binding object of an included layout rather than a View; the include's own
     * children are reached through that object, not through this class.
     */
    public final ToolbarCollapsingBinding includeToolbar;
    public final LottieFrameBinding includeFooter;

    /**
     * Arguments are assigned by position, not by type, and six are TextViews and five are
     * ComposeViews, so a swapped pair in bind still compiles; for example passing textView3 where
     * textView2 is expected would make subtitleText point at the view found under
     * ViewIds.dateText. Keep the argument order in bind identical to this parameter list when
     * adding or removing a view.
     */
    private FlightDetailsBinding(CoordinatorLayout coordinatorLayout, NonDraggableAppBarLayout nonDraggableAppBarLayout, ToolbarCollapsingBinding toolbarBinding, LottieFrameBinding footerBinding, ComposeView composeView, ComposeView composeView2, ComposeView composeView3, ComposeView composeView4, ComposeView composeView5, LinearLayout linearLayout, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, FrameLayout frameLayout, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = coordinatorLayout;
        this.appBar = nonDraggableAppBarLayout;
        this.includeToolbar = toolbarBinding;
        this.includeFooter = footerBinding;
        this.composeTop = composeView;
        this.composeHeader = composeView2;
        this.composeBody = composeView3;
        this.composeSummary = composeView4;
        this.composeActions = composeView5;
        this.contentLayout = linearLayout;
        this.detailsLayout = constraintLayout;
        this.scrollView = nestedScrollView;
        this.statusLayout = constraintLayout2;
        this.infoLayout = linearLayout2;
        this.progressFrame = frameLayout;
        this.footerLayout = linearLayout3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.timeText = textView4;
        this.gateText = textView5;
        this.statusText = textView6;
    }

    /**
     * Expects rootView to be the CoordinatorLayout root of the matching layout; children are
     * searched beneath it with ViewBindings.findChildViewById, which gives null when no child has
     * the id. Returns a fully populated binding or throws, and never returns null.
     */
    public static FlightDetailsBinding bind(View rootView) {
        // id is reassigned before every lookup so that, when a lookup fails, it still holds the
        // missing id and the throw at the end can name it.
        int id = ViewIds.appBar;
        // The cast runs on the found view, so a view of another class under this id raises
        // ClassCastException here instead of the NullPointerException below.
        NonDraggableAppBarLayout nonDraggableAppBarLayout = (NonDraggableAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (nonDraggableAppBarLayout != null) {
            id = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {
                // The toolbar include is wrapped at once, before the remaining lookups, so
                // anything its own bind rejects surfaces ahead of any later missing id.
                ToolbarCollapsingBinding toolbarBinding = ToolbarCollapsingBinding.bind(toolbarView);
                id = ViewIds.footer;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView != null) {
                    LottieFrameBinding footerBinding = LottieFrameBinding.bind(footerView);
                    id = ViewIds.composeTop;
                    // The five ComposeViews are fetched in the same order as the constructor
                    // parameters composeView to composeView5; that shared order is the only thing
                    // linking each id to its field.
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                    if (composeView != null) {
                        id = ViewIds.composeHeader;
                        ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                        if (composeView2 != null) {
                            id = ViewIds.composeBody;
                            ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                            if (composeView3 != null) {
                                id = ViewIds.composeSummary;
                                ComposeView composeView4 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                if (composeView4 != null) {
                                    id = ViewIds.composeActions;
                                    ComposeView composeView5 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                    if (composeView5 != null) {
                                        id = ViewIds.contentLayout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = ViewIds.detailsLayout;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (constraintLayout != null) {
                                                id = ViewIds.scrollView;
                                                // No id in this chain is optional, so removing a
                                                // view from the layout means removing its lookup,
                                                // its constructor argument and its field together.
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (nestedScrollView != null) {
                                                    id = ViewIds.statusLayout;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (constraintLayout2 != null) {
                                                        id = ViewIds.infoLayout;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout2 != null) {
                                                            id = ViewIds.progressFrame;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameLayout != null) {
                                                                id = ViewIds.footerLayout;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayout3 != null) {
                                                                    // The six TextViews are read from title to status
                                                                    // and handed to the constructor as textView to
                                                                    // textView6 in that same order.
                                                                    id = ViewIds.titleText;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView != null) {
                                                                        id = ViewIds.subtitleText;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView2 != null) {
                                                                            id = ViewIds.dateText;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView3 != null) {
                                                                                id = ViewIds.timeText;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView4 != null) {
                                                                                    id = ViewIds.gateText;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView5 != null) {
                                                                                        id = ViewIds.statusText;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView6 != null) {
                                                                                            // Reached only when every lookup succeeded; the root
                                                                                            // is cast last, so a root that is not a
                                                                                            // CoordinatorLayout fails with ClassCastException
                                                                                            // only after all children were found.
                                                                                            return new FlightDetailsBinding((CoordinatorLayout) rootView, nonDraggableAppBarLayout, toolbarBinding, footerBinding, composeView, composeView2, composeView3, composeView4, composeView5, linearLayout, constraintLayout, nestedScrollView, constraintLayout2, linearLayout2, frameLayout, linearLayout3, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Reached when any check above fails, with id left at the failing lookup. Example: if
        // appBar and toolbar exist but footer does not, id equals ViewIds.footer here and
        // getResourceName turns it into the full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        // Returns the same root view that bind received.
        return this.root;
    }
}
