/*
 * Binds a ConstraintLayout root holding a date field, two text entries with their layouts, a clear
 * button, a submit button and a hint. bind resolves nine children by id, stops with a
 * NullPointerException at the first missing one, and passes them to the private constructor. The
 * constructor also stores three of those references a second time under other field names. Each
 * such pair of fields therefore points at one view object, and either name can be used.
 */
package app.binding;

import app.booking.flow.IntegerResources;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateSinglePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;

public final class DatePickerFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Read from the single_date_picker id, the same id SearchFormBinding reads into
   * singleDatePicker.
   */
  @NonNull
  public final DateSinglePickerEditText datePicker;

  /**
   * Bound from the id origin_input_layout, not from a date-named id.
   */
  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextInputLayout startInputLayout;

  @NonNull
  public final TextInputLayout endInputLayout;

  @NonNull
  public final CustomEditText firstEditText;

  @NonNull
  public final CustomEditText secondEditText;

  @NonNull
  public final TextView hintText;

  /** The origin field's layout (the view of startInputLayout), under the name list rows use. */
  @NonNull
  public final TextInputLayout textInputLayoutBookingFrom;

  /** The destination field's layout (the view of endInputLayout). */
  @NonNull
  public final TextInputLayout textInputLayoutBookingTo;

  /** The row's delete button (the view of clearButton). */
  @NonNull
  public final AppCompatImageButton imageButtonMultistopDelete;

  /**
   * Takes nine views but fills twelve fields. The last three assignments copy startInputLayout,
   * endInputLayout and clearButton into the alias fields, so the aliases need no extra lookups or
   * parameters.
   */
  private DatePickerFormBinding(@NonNull ConstraintLayout root,
      @NonNull DateSinglePickerEditText datePicker,
      @NonNull TextInputLayout dateInputLayout, @NonNull AppCompatImageButton clearButton,
      @NonNull FloatingActionButton submitButton, @NonNull TextInputLayout startInputLayout,
      @NonNull TextInputLayout endInputLayout, @NonNull CustomEditText firstEditText,
      @NonNull CustomEditText secondEditText, @NonNull TextView hintText) {
    this.root = root;
    this.datePicker = datePicker;
    this.dateInputLayout = dateInputLayout;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.startInputLayout = startInputLayout;
    this.endInputLayout = endInputLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.hintText = hintText;
    // The aliases share the instance, so a listener or text set through startInputLayout is also
    // seen through textInputLayoutBookingFrom.
    this.textInputLayoutBookingFrom = startInputLayout;
    this.textInputLayoutBookingTo = endInputLayout;
    this.imageButtonMultistopDelete = clearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DatePickerFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = IntegerResources.single_date_picker;
      DateSinglePickerEditText datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = IntegerResources.origin_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = IntegerResources.fab_search;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IntegerResources.first_input_layout;
      TextInputLayout startInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startInputLayout == null) {
        break missingId;
      }

      // endInputLayout comes from third_input_layout and second_input_layout is never looked up
      // here; likewise, secondEditText below is read from third_edit_text.
      id = IntegerResources.third_input_layout;
      TextInputLayout endInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.first_edit_text;
      CustomEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = IntegerResources.third_edit_text;
      CustomEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = IntegerResources.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all nine lookups succeed; a root of
      // another type throws ClassCastException here.
      return new DatePickerFormBinding((ConstraintLayout) rootView, datePicker, dateInputLayout,
          clearButton, submitButton, startInputLayout, endInputLayout, firstEditText, secondEditText,
          hintText);
    }
    // id still holds the resource that failed. For example, if the date picker and origin layout
    // are found but the clear button is not, the message names clear_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
