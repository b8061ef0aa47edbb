/*
 * Binds a layout rooted in a LinearLayout to its app bar, the binding of an included collapsing
 * toolbar, and one ComposeView. The static bind method checks the three ids in order and builds
 * the instance only when all exist, otherwise throwing with the name of the first absent id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import resources.ViewIds;

public final class FlightSummaryBinding implements ViewBinding {
    public final NonDraggableAppBarLayout appBar;
    public final ComposeView composeContent;
    public final ToolbarCollapsingBinding includeToolbar;
    private final LinearLayout root;

    private FlightSummaryBinding(LinearLayout linearLayout, NonDraggableAppBarLayout nonDraggableAppBarLayout, ToolbarCollapsingBinding toolbarBinding, ComposeView composeView) {
        this.root = linearLayout;
        this.appBar = nonDraggableAppBarLayout;
        this.includeToolbar = toolbarBinding;
        this.composeContent = composeView;
    }

    public static FlightSummaryBinding bind(View rootView) {
        int id = ViewIds.appBar;
        NonDraggableAppBarLayout nonDraggableAppBarLayout = (NonDraggableAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (nonDraggableAppBarLayout != null) {
            id = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {
                // Wrapped before the ComposeView lookup, so the toolbar include is bound even when
                // that later lookup then fails.
                ToolbarCollapsingBinding toolbarBinding = ToolbarCollapsingBinding.bind(toolbarView);
                id = ViewIds.composeContent;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                if (composeView != null) {
                    // The root cast happens last; a root that is not a LinearLayout passes every
                    // child check and then fails with ClassCastException.
                    return new FlightSummaryBinding((LinearLayout) rootView, nonDraggableAppBarLayout, toolbarBinding, composeView);
                }
            }
        }
        // Example: if only composeContent is missing, id equals ViewIds.composeContent here and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
