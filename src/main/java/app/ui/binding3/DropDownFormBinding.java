/*
 * Holds the views of a ConstraintLayout-rooted form with a drop-down, an autocomplete field, two
 * text input layouts, a title and a date field. The inflate overloads build the layout from
 * drop_down_form and pass it to bind. bind finds each view by id and throws a NullPointerException
 * naming the first missing id, so a built instance has every field set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.spinner.DropDownWithHint;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateSinglePickerEditText;
import com.ixlelia.lhgroupapp.ui.widget.AutocompleteClearTextInputEditText;

import flightsearch.R;

public final class DropDownFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutocompleteClearTextInputEditText autocompleteInput;

  @NonNull
  public final DateSinglePickerEditText dateInput;

  @NonNull
  public final DropDownWithHint dropDown;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView titleText;

  private DropDownFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownWithHint dropDown,
      @NonNull AutocompleteClearTextInputEditText autocompleteInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextView titleText, @NonNull DateSinglePickerEditText dateInput) {
    this.rootView = rootView;
    this.autocompleteInput = autocompleteInput;
    this.dateInput = dateInput;
    this.dropDown = dropDown;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DropDownFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it. Adding it afterwards keeps bind working on the root view itself
    // rather than on the parent. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.drop_down_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id set to the missing view. For example, if titleText
    // and dateInput are both absent, the message names titleText, because it is looked up first.
    missingId: {
      id = R.id.dropDown;
      DropDownWithHint dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.autocompleteInput;
      AutocompleteClearTextInputEditText autocompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteInput == null) {
        break missingId;
      }

      // The first input layout is found under the id dropDownFirstInputLayout, not
      // firstInputLayout.
      id = R.id.dropDownFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dateInput;
      DateSinglePickerEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all six lookups pass, so any
      // other root type throws ClassCastException instead of the missing-view error.
      return new DropDownFormBinding((ConstraintLayout) rootView, dropDown, autocompleteInput,
          firstInputLayout, secondInputLayout, titleText, dateInput);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
