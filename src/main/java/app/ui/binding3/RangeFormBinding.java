package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateSinglePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;
import com.ixlelia.lhgroupapp.ui.view.rangebar.TimeRangeBar;

import flightsearch.R;

/**
 * Holds the views of a ConstraintLayout-rooted form with three text input layouts, two custom edit
 * texts, a submit button, a date field and a time range bar. The inflate overloads build the
 * layout from range_form and pass the root to bind. bind finds each view by id in a fixed order
 * and throws a NullPointerException naming the first missing id, so a built instance always has
 * all eight views.
 */
public final class RangeFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateSinglePickerEditText dateInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final CustomEditText firstEdit;

  @NonNull
  public final TimeRangeBar timeRangeBar;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final CustomEditText secondEdit;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final FloatingActionButton submitButton;

  /**
   * The parameter order matches the lookup order in bind, not the field order, so a view added
   * later must go into the same position in both.
   */
  private RangeFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull CustomEditText firstEdit,
      @NonNull CustomEditText secondEdit, @NonNull FloatingActionButton submitButton,
      @NonNull DateSinglePickerEditText dateInput, @NonNull TimeRangeBar timeRangeBar) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.firstInputLayout = firstInputLayout;
    this.firstEdit = firstEdit;
    this.timeRangeBar = timeRangeBar;
    this.secondInputLayout = secondInputLayout;
    this.secondEdit = secondEdit;
    this.thirdInputLayout = thirdInputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static RangeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater give the root the parent's
    // layout params. The explicit addView then attaches it only on request. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.range_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id set to the view that was not found. Because
    // lookups run in order, a layout lacking both submitButton and timeRangeBar reports
    // submitButton.
    missingId: {
      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      // The second input layout is found under the id rangeSecondInputLayout, not
      // secondInputLayout.
      id = R.id.rangeSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // Each edit text is checked separately, even though the input layouts that hold them were
      // found above.
      id = R.id.firstEdit;
      CustomEditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.secondEdit;
      CustomEditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.dateInput;
      DateSinglePickerEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.timeRangeBar;
      TimeRangeBar timeRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all eight lookups pass, and
      // any other root type throws ClassCastException.
      return new RangeFormBinding((ConstraintLayout) rootView, firstInputLayout, secondInputLayout,
          thirdInputLayout, firstEdit, secondEdit, submitButton, dateInput, timeRangeBar);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
