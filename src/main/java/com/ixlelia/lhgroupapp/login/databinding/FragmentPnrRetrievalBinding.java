/*
 * Holds typed references to the views of the fragment_pnr_retrieval layout, from the app module's
 * resources, under a CoordinatorLayout root. Twelve of the fourteen public fields are views; the
 * collapsing toolbar and the loading layout are includes and are kept as their own binding
 * objects. inflate inflates the layout and passes its root to bind, which looks every view up by
 * id in field order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.ixlelia.lhgroupapp.login.databinding;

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
import com.ixlelia.lhgroupapp.ui.widget.AutocompleteClearTextInputEditText;

/** View binding of fragment_pnr_retrieval.xml (the booking-code screen, PnrRetrievalFragment). */
public final class FragmentPnrRetrievalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  /**
   * Built by ToolbarCollapsingBinding.bind from the include's root view, not held as that view.
   */
  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Each of the three inputs (booking number, first name and last name) comes as a TextInputLayout
   * field followed by an AutocompleteClearTextInputEditText field.
   */
  @NonNull
  public final TextInputLayout loginPnrInputBookingNumber;

  @NonNull
  public final AutocompleteClearTextInputEditText etBookingNumber;

  @NonNull
  public final TextInputLayout loginPnrInputFirstName;

  @NonNull
  public final AutocompleteClearTextInputEditText etFirstname;

  @NonNull
  public final TextInputLayout loginPnrInputLastName;

  @NonNull
  public final AutocompleteClearTextInputEditText etLastname;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView textViewAlternativeCheckInTitle;

  @NonNull
  public final TextView fullcheckinLoginAlternativeCheckinSubheading;

  @NonNull
  public final Button buttonAlternativeCheckIn;

  /**
   * Built by LayoutPnrLoadingBinding.bind, which exposes only the loading layout's FrameLayout
   * root.
   */
  @NonNull
  public final LayoutPnrLoadingBinding layoutLoading;

  private FragmentPnrRetrievalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout loginPnrInputBookingNumber,
      @NonNull AutocompleteClearTextInputEditText etBookingNumber,
      @NonNull TextInputLayout loginPnrInputFirstName,
      @NonNull AutocompleteClearTextInputEditText etFirstname,
      @NonNull TextInputLayout loginPnrInputLastName,
      @NonNull AutocompleteClearTextInputEditText etLastname,
      @NonNull ComposeView composeView,
      @NonNull TextView textViewAlternativeCheckInTitle,
      @NonNull TextView fullcheckinLoginAlternativeCheckinSubheading,
      @NonNull Button buttonAlternativeCheckIn,
      @NonNull LayoutPnrLoadingBinding layoutLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.scrollView = scrollView;
    this.loginPnrInputBookingNumber = loginPnrInputBookingNumber;
    this.etBookingNumber = etBookingNumber;
    this.loginPnrInputFirstName = loginPnrInputFirstName;
    this.etFirstname = etFirstname;
    this.loginPnrInputLastName = loginPnrInputLastName;
    this.etLastname = etLastname;
    this.composeView = composeView;
    this.textViewAlternativeCheckInTitle = textViewAlternativeCheckInTitle;
    this.fullcheckinLoginAlternativeCheckinSubheading = fullcheckinLoginAlternativeCheckinSubheading;
    this.buttonAlternativeCheckIn = buttonAlternativeCheckIn;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPnrRetrievalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPnrRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to derive layout params;
    // attaching happens on the next lines, and parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_pnr_retrieval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPnrRetrievalBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each lookup first stores its id in id. A break leaves this labelled block with that id still
    // set, and only the return at the block's end skips the throw below.
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups run in field order. If et_firstname is missing, the app bar, toolbar, scroll view,
      // both booking-number views and the first-name layout were all found, and et_firstname is
      // the id reported.
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      View componentCollapsingToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbarView == null) {
        break missingId;
      }
      // The toolbar include is bound at once, so anything ToolbarCollapsingBinding.bind throws
      // propagates before scroll_view or any later id is checked.
      ToolbarCollapsingBinding componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbarView);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.login_pnr_input_booking_number;
      TextInputLayout loginPnrInputBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPnrInputBookingNumber == null) {
        break missingId;
      }

      id = R.id.et_booking_number;
      AutocompleteClearTextInputEditText etBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBookingNumber == null) {
        break missingId;
      }

      id = R.id.login_pnr_input_first_name;
      TextInputLayout loginPnrInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (loginPnrInputFirstName == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      AutocompleteClearTextInputEditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.login_pnr_input_last_name;
      TextInputLayout loginPnrInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (loginPnrInputLastName == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      AutocompleteClearTextInputEditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      // composeView is only located here; the binding gives it no content.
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

      id = R.id.fullcheckin_login_alternative_checkin_subheading;
      TextView fullcheckinLoginAlternativeCheckinSubheading = ViewBindings.findChildViewById(rootView, id);
      if (fullcheckinLoginAlternativeCheckinSubheading == null) {
        break missingId;
      }

      id = R.id.button_alternative_check_in;
      Button buttonAlternativeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlternativeCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // LayoutPnrLoadingBinding.bind casts the include root to FrameLayout, so the loading
      // layout's root must be one.
      LayoutPnrLoadingBinding layoutLoading = LayoutPnrLoadingBinding.bind(layoutLoadingView);

      // The cast requires a CoordinatorLayout root; any other type throws ClassCastException even
      // though every lookup succeeded.
      return new FragmentPnrRetrievalBinding((CoordinatorLayout) rootView, appBarLayout, componentCollapsingToolbar, scrollView, loginPnrInputBookingNumber, etBookingNumber, loginPnrInputFirstName, etFirstname, loginPnrInputLastName, etLastname, composeView, textViewAlternativeCheckInTitle, fullcheckinLoginAlternativeCheckinSubheading, buttonAlternativeCheckIn, layoutLoading);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in
    // id/et_firstname in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
