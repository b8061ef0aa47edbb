/*
 * Binds a small layout rooted in a LinearLayout to typed fields for an icon, a title, a subtitle,
 * a ComposeView and an inner ConstraintLayout. The static bind method looks up the five ids in
 * order under the given root and builds the instance only if all exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class FlightStatusBinding implements ViewBinding {
    public final ComposeView composeBanner;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    /**
     * Private, and returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * titleView and subtitleView are both TextViews assigned by position, so their order in bind
     * must match this parameter list.
     */
    private FlightStatusBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, ComposeView composeView, ConstraintLayout constraintLayout) {
        this.root = linearLayout;
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.composeBanner = composeView;
        this.contentLayout = constraintLayout;
    }

    public static FlightStatusBinding bind(View rootView) {
        int id = ViewIds.iconView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = ViewIds.titleView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds.subtitleView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = ViewIds.composeBanner;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                    if (composeView != null) {
                        // The id is statusContentLayout; the view is stored in the contentLayout
                        // field.
                        id = ViewIds.statusContentLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            return new FlightStatusBinding((LinearLayout) rootView, appCompatImageView, textView, textView2, composeView, constraintLayout);
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup's id; for example a missing subtitle leaves
        // ViewIds.subtitleView here, and the message shows its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }
}
