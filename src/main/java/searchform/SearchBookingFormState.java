/*
 * Holds the booking search form's views, found by id once the layout is inflated. inflate inflates
 * fragment_search_booking, optionally adds it to a parent, and passes the root to bind. bind looks
 * up each view below the root in a fixed order, binds the two included layouts (collapsing toolbar
 * and toolbar list) through their own binding classes, and builds the holder through the private
 * constructor. bind either returns a holder with every field set or throws, so screens read the
 * fields without null checks.
 */
package searchform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.RecyclerViewBinding;
import app.ui.databinding.ToolbarCollapsingBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.ixlelia.lhgroupapp.ui.view.SegmentedGroup;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateRangePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateSinglePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;

/**
 * View binding of the booking search form (layout fragment_search_booking), in ViewBinding's
 * generated style: one field per view the search screen reads; bind() returns only when every
 * view was found.
 */
public final class SearchBookingFormState implements ViewBinding {
  /**
   * The inflated layout's root, reachable only through getRoot. bind casts the given view to
   * CoordinatorLayout, so a root of any other type fails with ClassCastException, and only after
   * every child id has been found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  /**
   * A binding rather than a view: the view found under component_collapsing_toolbar is the root of
   * an included layout, bound by ToolbarCollapsingBinding.bind.
   */
  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * composeTop and composeBottom are ComposeView hosts, places for composable content inside this
   * view-based form.
   */
  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final SegmentedGroup segmentedBookingType;

  /**
   * Both booking-type groups are required views; bind fails if either of their ids is absent from
   * the layout.
   */
  @NonNull
  public final SegmentedGroup segmentedBookingTypeMulti;

  @NonNull
  public final TextInputLayout textInputLayoutBookingFrom;

  /**
   * The from field is found under first_edit_text and the to field, thirdEditText, under
   * third_edit_text; each sits in its own TextInputLayout field.
   */
  @NonNull
  public final CustomEditText firstEditText;

  @NonNull
  public final TextInputLayout textInputLayoutBookingTo;

  @NonNull
  public final CustomEditText thirdEditText;

  @NonNull
  public final TextInputLayout datePickerDepartureInputLayout;

  /**
   * singleDatePicker is found under single_date_picker and dateRangePicker under
   * date_range_picker; each has a TextInputLayout field, one for departure and one for return.
   */
  @NonNull
  public final DateSinglePickerEditText singleDatePicker;

  @NonNull
  public final TextInputLayout datePickerReturnInputLayout;

  @NonNull
  public final DateRangePickerEditText dateRangePicker;

  /**
   * Also a binding: included_toolbar is the root of an included layout, bound through
   * RecyclerViewBinding.
   */
  @NonNull
  public final RecyclerViewBinding includedToolbar;

  @NonNull
  public final TextView textViewMultistopWarning;

  @NonNull
  public final Button buttonAddNextFlight;

  @NonNull
  public final CustomEditText textViewBookingPassengersAndClass;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final Button searchButton;

  /**
   * ConstraintLayout Groups: setting a group's visibility sets it on every view the group
   * references, so one change shows or hides all the single-route or all the multistop views at
   * once.
   */
  @NonNull
  public final Group groupSingleRoute;

  @NonNull
  public final Group groupMultistop;

  /**
   * Private: instances come only from bind, which passes a non-null view for every parameter.
   */
  private SearchBookingFormState(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull ComposeView composeTop,
      @NonNull SegmentedGroup segmentedBookingType,
      @NonNull SegmentedGroup segmentedBookingTypeMulti,
      @NonNull TextInputLayout textInputLayoutBookingFrom,
      @NonNull CustomEditText firstEditText,
      @NonNull TextInputLayout textInputLayoutBookingTo,
      @NonNull CustomEditText thirdEditText,
      @NonNull TextInputLayout datePickerDepartureInputLayout,
      @NonNull DateSinglePickerEditText singleDatePicker,
      @NonNull TextInputLayout datePickerReturnInputLayout,
      @NonNull DateRangePickerEditText dateRangePicker,
      @NonNull RecyclerViewBinding includedToolbar,
      @NonNull TextView textViewMultistopWarning,
      @NonNull Button buttonAddNextFlight,
      @NonNull CustomEditText textViewBookingPassengersAndClass,
      @NonNull ComposeView composeBottom,
      @NonNull Button searchButton,
      @NonNull Group groupSingleRoute,
      @NonNull Group groupMultistop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.scrollView = scrollView;
    this.composeTop = composeTop;
    this.segmentedBookingType = segmentedBookingType;
    this.segmentedBookingTypeMulti = segmentedBookingTypeMulti;
    this.textInputLayoutBookingFrom = textInputLayoutBookingFrom;
    this.firstEditText = firstEditText;
    this.textInputLayoutBookingTo = textInputLayoutBookingTo;
    this.thirdEditText = thirdEditText;
    this.datePickerDepartureInputLayout = datePickerDepartureInputLayout;
    this.singleDatePicker = singleDatePicker;
    this.datePickerReturnInputLayout = datePickerReturnInputLayout;
    this.dateRangePicker = dateRangePicker;
    this.includedToolbar = includedToolbar;
    this.textViewMultistopWarning = textViewMultistopWarning;
    this.buttonAddNextFlight = buttonAddNextFlight;
    this.textViewBookingPassengersAndClass = textViewBookingPassengersAndClass;
    this.composeBottom = composeBottom;
    this.searchButton = searchButton;
    this.groupSingleRoute = groupSingleRoute;
    this.groupMultistop = groupMultistop;
  }

  /**
   * ViewBinding's root accessor; it returns the same root bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root's layout_ attributes are not resolved against any parent,
   * and the view is not attached.
   */
  @NonNull
  public static SearchBookingFormState inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBookingFormState inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Given a parent, inflate still uses it to build the root's
    // layout params, but it returns the layout's own root rather than the parent, and bind needs
    // that root. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_search_booking, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBookingFormState bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: any missing view breaks out to the error after the block, while the complete
    // path returns from inside it. Lookups run in a fixed order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view there has the id.
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      View componentCollapsingToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbarRoot == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, which binds the views inside that
      // included layout.
      ToolbarCollapsingBinding componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbarRoot);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.compose_top;
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.segmented_booking_type;
      SegmentedGroup segmentedBookingType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedBookingType == null) {
        break missingId;
      }

      id = R.id.segmented_booking_type_multi;
      SegmentedGroup segmentedBookingTypeMulti = ViewBindings.findChildViewById(rootView, id);
      if (segmentedBookingTypeMulti == null) {
        break missingId;
      }

      id = R.id.text_input_layout_booking_from;
      TextInputLayout textInputLayoutBookingFrom = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBookingFrom == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      CustomEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout_booking_to;
      TextInputLayout textInputLayoutBookingTo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBookingTo == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      CustomEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.date_picker_departure_input_layout;
      TextInputLayout datePickerDepartureInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDepartureInputLayout == null) {
        break missingId;
      }

      id = R.id.single_date_picker;
      DateSinglePickerEditText singleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (singleDatePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_return_input_layout;
      TextInputLayout datePickerReturnInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerReturnInputLayout == null) {
        break missingId;
      }

      id = R.id.date_range_picker;
      DateRangePickerEditText dateRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateRangePicker == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarRoot == null) {
        break missingId;
      }
      RecyclerViewBinding includedToolbar = RecyclerViewBinding.bind(includedToolbarRoot);

      id = R.id.text_view_multistop_warning;
      TextView textViewMultistopWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultistopWarning == null) {
        break missingId;
      }

      id = R.id.button_add_next_flight;
      Button buttonAddNextFlight = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNextFlight == null) {
        break missingId;
      }

      id = R.id.text_view_booking_passengers_and_class;
      CustomEditText textViewBookingPassengersAndClass = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookingPassengersAndClass == null) {
        break missingId;
      }

      id = R.id.compose_bottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.group_single_route;
      Group groupSingleRoute = ViewBindings.findChildViewById(rootView, id);
      if (groupSingleRoute == null) {
        break missingId;
      }

      id = R.id.group_multistop;
      Group groupMultistop = ViewBindings.findChildViewById(rootView, id);
      if (groupMultistop == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found their view; the cast of the root to
      // CoordinatorLayout is the last check.
      return new SearchBookingFormState((CoordinatorLayout) rootView, appBarLayout, componentCollapsingToolbar, scrollView, composeTop, segmentedBookingType, segmentedBookingTypeMulti, textInputLayoutBookingFrom, firstEditText, textInputLayoutBookingTo, thirdEditText, datePickerDepartureInputLayout, singleDatePicker, datePickerReturnInputLayout, dateRangePicker, includedToolbar, textViewMultistopWarning, buttonAddNextFlight, textViewBookingPassengersAndClass, composeBottom, searchButton, groupSingleRoute, groupMultistop);
    }
    // Turns the id into its full resource name, in package:type/entry form: a missing
    // search_button, for example, gives a message ending in :id/search_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the view's name, so a layout that lacks one of the
    // required views fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
