/*
 * Binds an item layout made of an image with title, subtitle and price text under a
 * ConstraintLayout root. FlightDetailsBinding builds one from its header child, so a missing view
 * here aborts that outer bind as well.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView priceView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Takes views in image, title, subtitle, price order, which matches the order bind resolves
     * them in.
     */
    private ImageTextItemBinding(ConstraintLayout root, ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Resolves image, then itemTitle, itemSubtitle and itemPrice. The first null lookup leaves its
     * ID in i and skips the rest, and the exception below reports that ID. No binding is ever
     * returned partly filled.
     */
    public static ImageTextItemBinding bind(View view) {
        int i = ViewIds.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.itemTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.itemSubtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ViewIds.itemPrice;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        return new ImageTextItemBinding((ConstraintLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
