/*
 * Gathers the views of a form screen rooted in a CoordinatorLayout into one object with typed
 * fields: app bar, text, check boxes, an input field and its layout, an image, a rating bar, and
 * bindings for included toolbar and footer layouts. The static bind method looks each required id
 * up under the given root in a fixed order and wraps the two includes in their own binding
 * classes. It passes everything to the private constructor only if no lookup came back empty, and
 * otherwise throws naming the first absent id. Several fields are filled from ids whose names
 * differ from the field names, so the link between id and field exists only inside bind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;

import profile.logout.dialog.databinding.LayoutLoadingOverlayBinding;

import resources.ViewIds;

/**
 * Each public field is final and set once, so a holder always refers to the views found in the
 * bind call that created it; binding the same root again yields a separate holder.
 */
public final class FlightFormBinding implements ViewBinding {
    public final NonDraggableAppBarLayout appBar;
    public final ComposeView composeTop;
    public final ConstraintLayout contentLayout;
    /**
     * Declared in alphabetical order, but the constructor and bind take the boxes Monday to
     * Saturday; the field names, not declaration order, decide which box is which.
     */
    public final CheckBox checkBoxFriday;
    public final CheckBox checkBoxMonday;
    public final CheckBox checkBoxSaturday;
    public final CheckBox checkBoxThursday;
    public final CheckBox checkBoxTuesday;
    public final CheckBox checkBoxWednesday;
    public final CustomEditText flightNumberInput;
    public final ShapeableImageView imageView;
    public final ToolbarCollapsingBinding includeToolbar;
    public final TextInputLayout inputLayout;
    /**
     * labelFour and labelEight are filled from the dateText and timeText ids; the other labels use
     * ids named like their fields.
     */
    public final TextView labelEight;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelNine;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final RatingBar ratingBar;
    /**
     * Private and returned by getRoot typed as CoordinatorLayout.
     */
    private final CoordinatorLayout root;
    public final NestedScrollView scrollView;
    /**
     * Filled from the headerText id rather than an id named titleText.
     */
    public final TextView titleText;
    /**
     * Binding of the included footer layout, a LayoutLoadingOverlayBinding, so the footer's
     * children are reached through it rather than through this class.
     */
    public final LayoutLoadingOverlayBinding includeFooter;
    /**
     * Filled from the progressFrame id.
     */
    public final FrameLayout imageFrame;

    /**
     * Ten TextView and six CheckBox parameters are assigned purely by position: textView goes to
     * titleText and textView2 to textView10 go to labelOne to labelNine in turn. Swapping two
     * same-typed arguments in bind therefore compiles and routes views to the wrong fields, so
     * keep both lists in the same order when editing.
     */
    private FlightFormBinding(CoordinatorLayout coordinatorLayout, NonDraggableAppBarLayout nonDraggableAppBarLayout, TextView textView, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, ToolbarCollapsingBinding toolbarBinding, LayoutLoadingOverlayBinding footerBinding, CustomEditText customEditText, ComposeView composeView, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, FrameLayout frameLayout, ShapeableImageView shapeableImageView, RatingBar ratingBar, TextInputLayout textInputLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        this.root = coordinatorLayout;
        this.appBar = nonDraggableAppBarLayout;
        this.titleText = textView;
        this.checkBoxMonday = checkBox;
        this.checkBoxTuesday = checkBox2;
        this.checkBoxWednesday = checkBox3;
        this.checkBoxThursday = checkBox4;
        this.checkBoxFriday = checkBox5;
        this.checkBoxSaturday = checkBox6;
        this.includeToolbar = toolbarBinding;
        this.includeFooter = footerBinding;
        this.flightNumberInput = customEditText;
        this.composeTop = composeView;
        this.contentLayout = constraintLayout;
        this.scrollView = nestedScrollView;
        this.imageFrame = frameLayout;
        this.imageView = shapeableImageView;
        this.ratingBar = ratingBar;
        this.inputLayout = textInputLayout;
        this.labelOne = textView2;
        this.labelTwo = textView3;
        this.labelThree = textView4;
        this.labelFour = textView5;
        this.labelFive = textView6;
        this.labelSix = textView7;
        this.labelSeven = textView8;
        this.labelEight = textView9;
        this.labelNine = textView10;
    }

    /**
     * rootView must be the CoordinatorLayout root of the form layout; every id below is required,
     * and the method either returns a complete binding or throws.
     */
    public static FlightFormBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so the final throw can name whichever
        // one was absent.
        int id = ViewIds.appBar;
        NonDraggableAppBarLayout nonDraggableAppBarLayout = (NonDraggableAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (nonDraggableAppBarLayout != null) {
            // The header id feeds the titleText field.
            id = ViewIds.headerText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds.checkBoxMonday;
                // Check boxes are fetched Monday to Saturday, matching the checkBox to checkBox6
                // parameters.
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = ViewIds.checkBoxTuesday;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (checkBox2 != null) {
                        id = ViewIds.checkBoxWednesday;
                        CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (checkBox3 != null) {
                            id = ViewIds.checkBoxThursday;
                            CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (checkBox4 != null) {
                                id = ViewIds.checkBoxFriday;
                                CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                if (checkBox5 != null) {
                                    id = ViewIds.checkBoxSaturday;
                                    CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                    if (checkBox6 != null) {
                                        id = ViewIds.toolbar;
                                        View toolbarView = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbarView != null) {
                                            // Wrapped in its own binding at once, before the
                                            // remaining lookups run, so a problem inside the
                                            // include surfaces ahead of any later missing id.
                                            ToolbarCollapsingBinding toolbarBinding = ToolbarCollapsingBinding.bind(toolbarView);
                                            id = ViewIds.footer;
                                            View footerView = ViewBindings.findChildViewById(rootView, id);
                                            if (footerView != null) {
                                                // The footer include is bound with a binding class
                                                // from another package; this holder stores only that
                                                // wrapper, not footerView.
                                                LayoutLoadingOverlayBinding footerBinding = LayoutLoadingOverlayBinding.bind(footerView);
                                                id = ViewIds.flightNumberInput;
                                                CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (customEditText != null) {
                                                    // composeForm is the id looked up; the view ends up
                                                    // in the composeTop field.
                                                    id = ViewIds.composeForm;
                                                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                                                    if (composeView != null) {
                                                        // detailsLayout is the id looked up; the
                                                        // ConstraintLayout ends up in contentLayout.
                                                        id = ViewIds.detailsLayout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (constraintLayout != null) {
                                                            id = ViewIds.scrollView;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                            if (nestedScrollView != null) {
                                                                // The progressFrame id supplies the imageFrame
                                                                // field.
                                                                id = ViewIds.progressFrame;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (frameLayout != null) {
                                                                    id = ViewIds.imageView;
                                                                    // A view with this id but of another class fails
                                                                    // here with ClassCastException, not with the
                                                                    // missing-view exception.
                                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (shapeableImageView != null) {
                                                                        id = ViewIds.ratingBar;
                                                                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ratingBar != null) {
                                                                            id = ViewIds.inputLayout;
                                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textInputLayout != null) {
                                                                                // Nine TextViews follow in label order: labelOne to
                                                                                // labelThree by their own ids, the fourth from
                                                                                // dateText, the fifth to seventh by their own ids,
                                                                                // the eighth from timeText and the ninth by its own
                                                                                // id.
                                                                                id = ViewIds.labelOne;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView2 != null) {
                                                                                    id = ViewIds.labelTwo;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView3 != null) {
                                                                                        id = ViewIds.labelThree;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView4 != null) {
                                                                                            id = ViewIds.dateText;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView5 != null) {
                                                                                                id = ViewIds.labelFive;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView6 != null) {
                                                                                                    id = ViewIds.labelSix;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView7 != null) {
                                                                                                        id = ViewIds.labelSeven;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textView8 != null) {
                                                                                                            id = ViewIds.timeText;
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView9 != null) {
                                                                                                                id = ViewIds.labelNine;
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textView10 != null) {
                                                                                                                    // Only reached once all lookups succeeded; the root
                                                                                                                    // cast comes last, so a root of the wrong class is
                                                                                                                    // detected only after every child was found.
                                                                                                                    return new FlightFormBinding((CoordinatorLayout) rootView, nonDraggableAppBarLayout, textView, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, toolbarBinding, footerBinding, customEditText, composeView, constraintLayout, nestedScrollView, frameLayout, shapeableImageView, ratingBar, textInputLayout, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed check. Example: with every view present except the rating
        // bar, the chain stops at the null check after that lookup, id still equals
        // ViewIds.ratingBar, and getResourceName turns it into the full resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        // Returns the root view passed to bind, typed as CoordinatorLayout.
        return this.root;
    }
}
