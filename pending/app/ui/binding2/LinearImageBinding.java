/*
 * Holds a ConstraintLayout row that contains a LinearLayout container, an icon, a divider, and
 * title and subtitle texts. bind resolves these five children in that order. It builds the holder
 * only when every one is present, and otherwise throws with the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearImageBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Typed as LinearLayout, so the view with ViewIds.container must be one, or bind fails its
     * cast.
     */
    public final LinearLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View dividerView;

    public final ImageView iconImageView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. bind passes
     * arguments by position, so a change to one must be mirrored in the other.
     */
    private LinearImageBinding(ConstraintLayout root, LinearLayout container, ImageView iconImageView, View dividerView, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.container = container;
        this.iconImageView = iconImageView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * If the divider is missing, for example, the container and icon already found are discarded,
     * and the message names ViewIds.itemDivider. Views found before a failure are never exposed.
     */
    public static LinearImageBinding bind(View view) {
        int i = ViewIds.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds.itemIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.itemDivider;
                View dividerView = ViewBindings.findChildViewById(view, i);
                if (dividerView != null) {
                    i = ViewIds.rowTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.rowSubtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new LinearImageBinding((ConstraintLayout) view, linearLayout, imageView, dividerView, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
