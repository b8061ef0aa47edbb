/*
 * Binds a ConstraintLayout row holding a guideline and two text views, resolving them by ID in
 * that order and refusing to build when any of them is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Guideline guideline;

    public final TextView firstTextView;

    public final TextView secondTextView;

    private GuidelineTextBinding(ConstraintLayout root, Guideline guideline, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.guideline = guideline;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up the guideline first and the second text last. Because i tracks the current ID, a
     * missing firstText yields a message naming ViewIds.firstText. A child of the wrong widget
     * type fails its cast with ClassCastException rather than the NullPointerException below.
     */
    public static GuidelineTextBinding bind(View view) {
        int i = ViewIds.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = ViewIds.firstText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.secondText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new GuidelineTextBinding((ConstraintLayout) view, guideline, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
