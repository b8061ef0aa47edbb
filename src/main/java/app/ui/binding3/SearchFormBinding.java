package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.view.SegmentedGroup;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateSinglePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;
import com.ixlelia.lhgroupapp.ui.view.rangebar.TimeRangeBar;

import flightsearch.R;

/**
 * Holds the views of a ConstraintLayout-rooted search form: two containers with their input
 * layouts, two radio buttons, a search edit text, a SegmentedGroup control, a date field and a
 * time range bar. The inflate overloads build the layout from search_form and pass the root to
 * bind. bind finds every view by id and throws a NullPointerException naming the first missing id,
 * so a built instance has all ten views set.
 */
public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final DateSinglePickerEditText dateInput;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final CustomEditText searchEdit;

  @NonNull
  public final TimeRangeBar timeRangeBar;

  /**
   * The parameters follow the lookup order used in bind, not the field order, so the constructor
   * call at the end of bind must keep that sequence.
   */
  private SearchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstContainer, @NonNull TextInputLayout firstInputLayout,
      @NonNull LinearLayout secondContainer, @NonNull TextInputLayout secondInputLayout,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull CustomEditText searchEdit, @NonNull SegmentedGroup segmentedGroup,
      @NonNull DateSinglePickerEditText dateInput, @NonNull TimeRangeBar timeRangeBar) {
    this.rootView = rootView;
    this.segmentedGroup = segmentedGroup;
    this.dateInput = dateInput;
    this.firstContainer = firstContainer;
    this.firstInputLayout = firstInputLayout;
    this.firstRadio = firstRadio;
    this.secondContainer = secondContainer;
    this.secondInputLayout = secondInputLayout;
    this.secondRadio = secondRadio;
    this.searchEdit = searchEdit;
    this.timeRangeBar = timeRangeBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, while attaching is done by the
    // explicit addView. This keeps the returned root equal to the form itself. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks here with id set to the view that was not found. For example, if
    // firstRadio and timeRangeBar are both absent, only firstRadio is reported, because it is
    // looked up earlier.
    missingId: {
      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      // Several views use search-prefixed ids that differ from their field names: this one, both
      // radio buttons and the segmented group.
      id = R.id.searchFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.searchFirstRadio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.searchSecondRadio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      CustomEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The segmented group is looked up after the radio buttons, so a missing radio button is
      // reported before a missing group.
      id = R.id.searchSegmentedGroup;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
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

      // The cast requires a ConstraintLayout root; it runs only after all ten lookups pass, so any
      // other root type throws ClassCastException instead of the missing-view error.
      return new SearchFormBinding((ConstraintLayout) rootView, firstContainer, firstInputLayout,
          secondContainer, secondInputLayout, firstRadio, secondRadio, searchEdit, segmentedGroup,
          dateInput, timeRangeBar);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
