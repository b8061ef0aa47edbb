/*
 * Holds typed references to the children of a flight-details layout whose root is a
 * ConstraintLayout, so callers reach views through fields instead of repeated ID lookups. The
 * static bind method looks up each required child under a given root in a fixed order. It wraps
 * the header in an ImageTextItemBinding and the top and bottom sections in FourTextBinding. It
 * constructs the holder only once all thirteen lookups succeed. The fields are final and set once
 * by the private constructor, so a binding never changes which views it points to.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlightDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    public final ComposeView composeFooterView;

    public final ComposeView composeView;

    public final View dividerView;

    public final Guideline guideline;

    public final TextView captionView;

    public final ImageView iconImageView;

    public final ImageView logoImageView;

    /**
     * Built from the header child by ImageTextItemBinding.bind, so its own image and three text
     * views were already resolved before this binding existed.
     */
    public final ImageTextItemBinding headerBinding;

    public final View separatorView;

    public final View spacerView;

    public final TextView titleView;

    /**
     * Built from the bottomSection child by FourTextBinding.bind, which also requires all four of
     * that section's text views to be present.
     */
    public final FourTextBinding bottomSectionBinding;

    /**
     * Built from the topSection child the same way as the bottom section, through
     * FourTextBinding.bind.
     */
    public final FourTextBinding topSectionBinding;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field of a built
     * binding is null. The parameter order differs from the field declaration order, and bind
     * passes arguments by position, so the two must stay matched.
     */
    private FlightDetailsBinding(ConstraintLayout root, ComposeView composeView, TextView titleView, ImageTextItemBinding headerBinding, View dividerView, FourTextBinding topSectionBinding, FourTextBinding bottomSectionBinding, View spacerView, ComposeView composeFooterView, Guideline guideline, ImageView iconImageView, ImageView logoImageView, View separatorView, TextView captionView) {
        this.root = root;
        this.composeView = composeView;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.dividerView = dividerView;
        this.topSectionBinding = topSectionBinding;
        this.bottomSectionBinding = bottomSectionBinding;
        this.spacerView = spacerView;
        this.composeFooterView = composeFooterView;
        this.guideline = guideline;
        this.iconImageView = iconImageView;
        this.logoImageView = logoImageView;
        this.separatorView = separatorView;
        this.captionView = captionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Walks the required IDs one by one, nesting each lookup inside the null check of the previous
     * one, so the first missing view stops the walk. The variable i always holds the ID most
     * recently looked up, which lets the single throw at the end name exactly the view that
     * failed. Each cast to a widget type throws ClassCastException if the found view has another
     * type, and the final cast requires view itself to be a ConstraintLayout.
     */
    public static FlightDetailsBinding bind(View view) {
        int i = ViewIds.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null) {
            i = ViewIds.titleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.header;
                View headerView = ViewBindings.findChildViewById(view, i);
                if (headerView != null) {
                    // Binding the header here means a header that lacks one of its own children
                    // throws from ImageTextItemBinding.bind with that inner ID, before the divider
                    // is even looked up.
                    ImageTextItemBinding header = ImageTextItemBinding.bind(headerView);
                    i = ViewIds.divider;
                    View dividerView = ViewBindings.findChildViewById(view, i);
                    if (dividerView != null) {
                        i = ViewIds.topSection;
                        View topSectionView = ViewBindings.findChildViewById(view, i);
                        if (topSectionView != null) {
                            FourTextBinding topSection = FourTextBinding.bind(topSectionView);
                            i = ViewIds.bottomSection;
                            View bottomSectionView = ViewBindings.findChildViewById(view, i);
                            if (bottomSectionView != null) {
                                FourTextBinding bottomSection = FourTextBinding.bind(bottomSectionView);
                                i = ViewIds.spacer;
                                View spacerView = ViewBindings.findChildViewById(view, i);
                                if (spacerView != null) {
                                    i = ViewIds.composeFooter;
                                    ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, i);
                                    if (composeView2 != null) {
                                        i = ViewIds.guideline;
                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                        if (guideline != null) {
                                            i = ViewIds.icon;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView != null) {
                                                i = ViewIds.logo;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView2 != null) {
                                                    i = ViewIds.separator;
                                                    View separatorView = ViewBindings.findChildViewById(view, i);
                                                    if (separatorView != null) {
                                                        i = ViewIds.caption;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView2 != null) {
                                                            // Reached only when all thirteen children were
                                                            // found; composeView2 becomes composeFooterView and
                                                            // imageView2 becomes logoImageView.
                                                            return new FlightDetailsBinding((ConstraintLayout) view, composeView, textView, header, dividerView, topSection, bottomSection, spacerView, composeView2, guideline, imageView, imageView2, separatorView, textView2);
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
        // For example, if the divider is absent, i still holds ViewIds.divider, and the message
        // ends with that ID's resource name from Resources.getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
