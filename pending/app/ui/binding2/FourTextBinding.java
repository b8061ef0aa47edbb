/*
 * Gives typed access to the four text views inside a ConstraintLayout section. bind finds them by
 * ID in first-to-fourth order and fails on the first one that is missing. FlightDetailsBinding
 * uses it for both its top and bottom sections.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView firstTextView;

    public final TextView fourthTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    private FourTextBinding(ConstraintLayout root, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and i is updated before every lookup.
     * If the third text is absent, for example, i equals ViewIds.sectionThirdText when the
     * exception is built. The root must be a ConstraintLayout or the final cast fails.
     */
    public static FourTextBinding bind(View view) {
        int i = ViewIds.sectionFirstText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.sectionSecondText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.sectionThirdText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = ViewIds.sectionFourthText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        return new FourTextBinding((ConstraintLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // The NullPointerException message carries the resource name of the first missing child,
        // not a list of all missing ones.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
