/*
 * Gives the add-booking screen typed access to its views. inflate inflates fragment_add_booking
 * from the app's R and passes the root to bind, which finds fourteen required children in a fixed
 * order. The two included layouts, the collapsing toolbar and the loading view, are wrapped in
 * their own bindings. The root is cast to CoordinatorLayout only after every lookup has passed, so
 * a layout with another root type fails with ClassCastException rather than the missing-view
 * error.
 */
package com.ixlelia.lhgroupapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.login.databinding.LayoutPnrLoadingBinding;
import com.ixlelia.lhgroupapp.ui.widget.AutocompleteClearTextInputEditText;

/** View binding of fragment_add_booking.xml (the add-booking-to-profile screen, AddBookingToProfileFragment). */
public final class FragmentAddBookingBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so that callers use the typed child fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A NonDraggableAppBarLayout, so the layout must declare that class for this ID or the typed
   * lookup in bind fails with a cast error.
   */
  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  /**
   * The included collapsing toolbar, held as its binding so its own views are reached through it.
   */
  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Three TextInputLayout and AutocompleteClearTextInputEditText pairs follow, for booking number,
   * first name and last name; bind looks up each layout just before its field.
   */
  @NonNull
  public final TextInputLayout addBookingInputBookingNumber;

  @NonNull
  public final AutocompleteClearTextInputEditText bookingNumberField;

  @NonNull
  public final TextInputLayout addBookingInputFirstName;

  @NonNull
  public final AutocompleteClearTextInputEditText firstNameField;

  @NonNull
  public final TextInputLayout addBookingInputLastName;

  @NonNull
  public final AutocompleteClearTextInputEditText lastNameField;

  /**
   * Looked up after the three input pairs and before the alternative check-in views.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Title, description and button of the alternative check-in part; all three must be present in
   * the layout.
   */
  @NonNull
  public final TextView textViewAlternativeCheckInTitle;

  @NonNull
  public final TextView alternativeCheckInDescription;

  @NonNull
  public final Button buttonAlternativeCheckIn;

  /**
   * Binding of the included loading layout from the login module, so the loading views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutPnrLoadingBinding loadingBinding;

  /**
   * Private: the only caller is bind, which passes every view after its null check.
   */
  private FragmentAddBookingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout addBookingInputBookingNumber,
      @NonNull AutocompleteClearTextInputEditText bookingNumberField,
      @NonNull TextInputLayout addBookingInputFirstName,
      @NonNull AutocompleteClearTextInputEditText firstNameField,
      @NonNull TextInputLayout addBookingInputLastName,
      @NonNull AutocompleteClearTextInputEditText lastNameField,
      @NonNull ComposeView composeView,
      @NonNull TextView textViewAlternativeCheckInTitle,
      @NonNull TextView alternativeCheckInDescription,
      @NonNull Button buttonAlternativeCheckIn,
      @NonNull LayoutPnrLoadingBinding loadingBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.scrollView = scrollView;
    this.addBookingInputBookingNumber = addBookingInputBookingNumber;
    this.bookingNumberField = bookingNumberField;
    this.addBookingInputFirstName = addBookingInputFirstName;
    this.firstNameField = firstNameField;
    this.addBookingInputLastName = addBookingInputLastName;
    this.lastNameField = lastNameField;
    this.composeView = composeView;
    this.textViewAlternativeCheckInTitle = textViewAlternativeCheckInTitle;
    this.alternativeCheckInDescription = alternativeCheckInDescription;
    this.buttonAlternativeCheckIn = buttonAlternativeCheckIn;
    this.loadingBinding = loadingBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent below only on request, and a null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_add_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so both inflate overloads share its checks and errors.
    return bind(root);
  }

  @NonNull
  public static FragmentAddBookingBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Every step sets id before its lookup, so a break leaves id at the ID that was not found and
    // the error code below reports it.
    missingId: {
      id = R.id.app_bar_layout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      View componentCollapsingToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbarView == null) {
        break missingId;
      }
      // Only the included layout's root needs this ID; its inner views are bound by
      // ToolbarCollapsingBinding.
      ToolbarCollapsingBinding componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbarView);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The input layouts and fields are found in screen order; if the first-name layout is
      // missing, for example, the search stops there and the last-name views are never looked up.
      id = R.id.add_booking_input_booking_number;
      TextInputLayout addBookingInputBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (addBookingInputBookingNumber == null) {
        break missingId;
      }

      id = R.id.booking_number_field;
      AutocompleteClearTextInputEditText bookingNumberField = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumberField == null) {
        break missingId;
      }

      id = R.id.add_booking_input_first_name;
      TextInputLayout addBookingInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (addBookingInputFirstName == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      AutocompleteClearTextInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.add_booking_input_last_name;
      TextInputLayout addBookingInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (addBookingInputLastName == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      AutocompleteClearTextInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.text_view_alternative_check_in_title;
      TextView textViewAlternativeCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlternativeCheckInTitle == null) {
        break missingId;
      }

      id = R.id.alternative_check_in_description;
      TextView alternativeCheckInDescription = ViewBindings.findChildViewById(rootView, id);
      if (alternativeCheckInDescription == null) {
        break missingId;
      }

      id = R.id.button_alternative_check_in;
      Button buttonAlternativeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlternativeCheckIn == null) {
        break missingId;
      }

      // The included loading layout is found as a plain View first, since its root type is left to
      // LayoutPnrLoadingBinding.
      id = R.id.loading_binding;
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      // Wrapped like the toolbar, so a missing view inside the loading layout is reported by that
      // binding, not by this method.
      LayoutPnrLoadingBinding loadingBinding = LayoutPnrLoadingBinding.bind(loadingBindingView);

      // Reached only after all fourteen lookups succeeded; the root cast is the last step that can
      // fail.
      return new FragmentAddBookingBinding((CoordinatorLayout) rootView, appBarLayout, componentCollapsingToolbar, scrollView, addBookingInputBookingNumber, bookingNumberField, addBookingInputFirstName, firstNameField, addBookingInputLastName, lastNameField, composeView, textViewAlternativeCheckInTitle, alternativeCheckInDescription, buttonAlternativeCheckIn, loadingBinding);
    }
    // The ID left by the failed step becomes its resource name; a missing last-name field, for
    // example, gives a name ending in id/last_name_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
