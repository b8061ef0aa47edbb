/*
 * Resolves the children of a layout whose root is a FrameLayout into typed final fields, so
 * callers reach each view without repeated id lookups. The static bind method searches the given
 * root for 34 required children by resource id in a fixed order. It wraps three included layouts
 * in their own binding classes and passes everything to the private constructor. If any lookup
 * comes back null, bind stops at that view and throws a NullPointerException naming its resource,
 * so a partly filled binding is never returned. The fields are never reassigned after
 * construction, and getRoot hands back the root that was bound.
 */
package app.binding;

import app.booking.flow.IntegerResources;
import app.ui.binding2.RecyclerViewBinding;
import app.ui.databinding.LottieFrameBinding;
import app.ui.databinding.ToolbarCollapsingBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.ixlelia.lhgroupapp.ui.view.SegmentedGroup;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateRangePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.datepicker.DateSinglePickerEditText;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;

public final class SearchFormBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which ViewBinding requires; it is the view
   * passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final NonDraggableAppBarLayout appBar;

  @NonNull
  public final TextView title;

  /**
   * Holds the binding of an included layout rather than the raw view: bind finds the view under
   * included_banner and wraps it with ToolbarCollapsingBinding.bind, so its children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarCollapsingBinding includedBanner;

  /**
   * Like includedBanner, this is a nested binding, built from the view found under
   * included_toolbar.
   */
  @NonNull
  public final RecyclerViewBinding includedToolbar;

  /**
   * A nested binding built from the view found under included_dates.
   */
  @NonNull
  public final LottieFrameBinding includedDates;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DateSinglePickerEditText singleDatePicker;

  @NonNull
  public final DateRangePickerEditText dateRangePicker;

  @NonNull
  public final TextInputLayout originInputLayout;

  @NonNull
  public final TextInputLayout destinationInputLayout;

  /**
   * Found under the id action_options_barrier_group; a ConstraintLayout Group is a helper object,
   * but bind finds it by id like any other child.
   */
  @NonNull
  public final Group optionsGroup;

  /**
   * Found under the id secondary_barrier_group.
   */
  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final Layer highlightLayer;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentedGroup segmentedTripType;

  @NonNull
  public final SegmentedGroup segmentedCabin;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final RadioButton radioOption4;

  @NonNull
  public final RadioButton radioOption5;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FloatingActionButton searchButton;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final CustomEditText firstEditText;

  @NonNull
  public final CustomEditText secondEditText;

  @NonNull
  public final CustomEditText thirdEditText;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerHint;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * only stores references and does no lookups of its own.
   */
  private SearchFormBinding(@NonNull FrameLayout root, @NonNull NonDraggableAppBarLayout appBar,
      @NonNull TextView title, @NonNull ToolbarCollapsingBinding includedBanner,
      @NonNull RecyclerViewBinding includedToolbar, @NonNull LottieFrameBinding includedDates,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DateSinglePickerEditText singleDatePicker,
      @NonNull DateRangePickerEditText dateRangePicker,
      @NonNull TextInputLayout originInputLayout,
      @NonNull TextInputLayout destinationInputLayout, @NonNull Group optionsGroup,
      @NonNull Group secondaryGroup, @NonNull Layer highlightLayer,
      @NonNull ComposeView composeTop, @NonNull ComposeView composeBottom,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull SegmentedGroup segmentedTripType, @NonNull SegmentedGroup segmentedCabin,
      @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2,
      @NonNull RadioButton radioOption3, @NonNull RadioButton radioOption4,
      @NonNull RadioButton radioOption5, @NonNull Space spacer,
      @NonNull FloatingActionButton searchButton, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
      @NonNull CustomEditText firstEditText, @NonNull CustomEditText secondEditText,
      @NonNull CustomEditText thirdEditText, @NonNull TextView footerLabel,
      @NonNull TextView footerHint) {
    this.root = root;
    this.appBar = appBar;
    this.title = title;
    this.includedBanner = includedBanner;
    this.includedToolbar = includedToolbar;
    this.includedDates = includedDates;
    this.coordinatorLayout = coordinatorLayout;
    this.singleDatePicker = singleDatePicker;
    this.dateRangePicker = dateRangePicker;
    this.originInputLayout = originInputLayout;
    this.destinationInputLayout = destinationInputLayout;
    this.optionsGroup = optionsGroup;
    this.secondaryGroup = secondaryGroup;
    this.highlightLayer = highlightLayer;
    this.composeTop = composeTop;
    this.composeBottom = composeBottom;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.segmentedTripType = segmentedTripType;
    this.segmentedCabin = segmentedCabin;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.spacer = spacer;
    this.searchButton = searchButton;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.footerLabel = footerLabel;
    this.footerHint = footerHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance on every call; it is the one bind received.
    return root;
  }

  /**
   * rootView must be the FrameLayout at the top of this layout, because the lookups search beneath
   * it and the final cast fails for any other view type. Each lookup is assigned to a typed local.
   * A child that has the right id but a different class therefore throws ClassCastException at
   * that assignment, not the missing-view error.
   */
  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed check jump past the return straight to the error code
    // below. id is declared outside the block, so the value set just before the failing lookup can
    // still be read there.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both title and footer_hint are absent, the exception names title, because its
      // check runs first and nothing after it is tried.
      id = IntegerResources.app_bar;
      NonDraggableAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = IntegerResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IntegerResources.included_banner;
      View includedBanner = ViewBindings.findChildViewById(rootView, id);
      if (includedBanner == null) {
        break missingId;
      }
      // Reached only once the included view exists. The local keeps the wrapping binding, not the
      // raw view, because the field type and the constructor parameter are the nested binding
      // class; the same pattern follows for included_toolbar and included_dates.
      ToolbarCollapsingBinding binding__included_banner = ToolbarCollapsingBinding.bind(includedBanner);

      id = IntegerResources.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      RecyclerViewBinding binding__included_toolbar = RecyclerViewBinding.bind(includedToolbar);

      id = IntegerResources.included_dates;
      View includedDates = ViewBindings.findChildViewById(rootView, id);
      if (includedDates == null) {
        break missingId;
      }
      LottieFrameBinding binding__included_dates = LottieFrameBinding.bind(includedDates);

      id = IntegerResources.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = IntegerResources.single_date_picker;
      DateSinglePickerEditText singleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (singleDatePicker == null) {
        break missingId;
      }

      id = IntegerResources.date_range_picker;
      DateRangePickerEditText dateRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateRangePicker == null) {
        break missingId;
      }

      id = IntegerResources.origin_input_layout;
      TextInputLayout originInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (originInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.destination_input_layout;
      TextInputLayout destinationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.action_options_barrier_group;
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = IntegerResources.secondary_barrier_group;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = IntegerResources.highlight_layer;
      Layer highlightLayer = ViewBindings.findChildViewById(rootView, id);
      if (highlightLayer == null) {
        break missingId;
      }

      id = IntegerResources.compose_top;
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = IntegerResources.compose_bottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = IntegerResources.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IntegerResources.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IntegerResources.segmented_trip_type;
      SegmentedGroup segmentedTripType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTripType == null) {
        break missingId;
      }

      id = IntegerResources.segmented_cabin;
      SegmentedGroup segmentedCabin = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCabin == null) {
        break missingId;
      }

      id = IntegerResources.radio_option_1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = IntegerResources.radio_option_2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = IntegerResources.radio_option_3;
      RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = IntegerResources.radio_option_4;
      RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption4 == null) {
        break missingId;
      }

      id = IntegerResources.radio_option_5;
      RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption5 == null) {
        break missingId;
      }

      id = IntegerResources.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The field searchButton is read from the id fab_search; DatePickerFormBinding reads the
      // same id into its submitButton.
      id = IntegerResources.fab_search;
      FloatingActionButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Three input layouts and three edit texts are each required separately, so removing any of
      // them from the layout makes bind throw even if nothing reads that field.
      id = IntegerResources.first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = IntegerResources.first_edit_text;
      CustomEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = IntegerResources.second_edit_text;
      CustomEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = IntegerResources.third_edit_text;
      CustomEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = IntegerResources.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = IntegerResources.footer_hint;
      TextView footerHint = ViewBindings.findChildViewById(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      // rootView is cast only here, after all 34 lookups succeed. The arguments must follow the
      // constructor's parameter order exactly: neighbouring parameters share types (five
      // RadioButtons, several TextInputLayouts and CustomEditTexts), so a swap would still compile
      // but would put the wrong view in a field.
      return new SearchFormBinding((FrameLayout) rootView, appBar, title, binding__included_banner,
          binding__included_toolbar, binding__included_dates, coordinatorLayout, singleDatePicker,
          dateRangePicker, originInputLayout, destinationInputLayout, optionsGroup, secondaryGroup,
          highlightLayer, composeTop, composeBottom, contentLayout, scrollView, segmentedTripType,
          segmentedCabin, radioOption1, radioOption2, radioOption3, radioOption4, radioOption5,
          spacer, searchButton, firstInputLayout, secondInputLayout, thirdInputLayout,
          firstEditText, secondEditText, thirdEditText, footerLabel, footerHint);
    }
    // Reached only through a break, with id holding the resource id of the failed lookup.
    // getResourceName turns it into the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null means a caller either gets a binding with every
    // field set or an exception; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
