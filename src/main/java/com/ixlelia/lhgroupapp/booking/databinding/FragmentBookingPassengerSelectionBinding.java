/*
 * Gives typed access to every view of the passenger selection layout. Inflate creates the view
 * tree and passes its root to bind, which resolves twenty-one required views one after another and
 * builds the binding only if all of them are present. Each passenger type (adult, young adult,
 * child, infant) has a count TextView plus minus and plus Buttons. The four cabin classes are
 * RadioButtons, and the confirm control is a ComposeView. The binding keeps no state of its own:
 * it neither reads nor changes counts or the checked class.
 */
package com.ixlelia.lhgroupapp.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/**
 * View binding of the booking search's passenger selection (layout fragment_booking_passenger_selection), in ViewBinding's
 * generated style: the count and +/- buttons of each passenger type, the cabin class options and
 * the confirm button.
 */
public final class FragmentBookingPassengerSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the root it is given to CoordinatorLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same NonDraggableAppBarLayout type whose collapsed state AppBarState can save to a Bundle
   * under a key and restore from it.
   */
  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;

  /**
   * Binding of the included collapsing toolbar; reach the toolbar's views through its fields.
   */
  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;

  /**
   * Shows the adult count. The binding writes no text here, so any count shown is set by the code
   * that uses the binding.
   */
  @NonNull
  public final TextView tvPassengerAdultCount;

  /**
   * The adults' minus and plus controls. The binding attaches no listeners, so taps have no effect
   * until its user sets them.
   */
  @NonNull
  public final Button adultMinusIcon;

  @NonNull
  public final Button adultPlusIcon;

  /**
   * Both this row container and its separator are typed as plain View, so only View members such
   * as visibility can be used without a cast.
   */
  @NonNull
  public final View layoutPassengerTypeYoungAdult;

  @NonNull
  public final View separatorPassengerTypeYoungAdult;

  @NonNull
  public final TextView tvPassengerYoungAdultCount;

  @NonNull
  public final Button youngAdultMinusIcon;

  @NonNull
  public final Button youngAdultPlusIcon;

  /**
   * Count text for children, paired with the two buttons below in the same way as the adult row.
   */
  @NonNull
  public final TextView tvPassengerChildrenCount;

  @NonNull
  public final Button childMinusIcon;

  @NonNull
  public final Button childPlusIcon;

  /**
   * Count text for infants, paired with the two buttons below in the same way as the adult row.
   */
  @NonNull
  public final TextView tvPassengerInfantCount;

  @NonNull
  public final Button infantMinusIcon;

  @NonNull
  public final Button infantPlusIcon;

  /**
   * One of four cabin class options. They are exposed one by one, and the binding itself records
   * no selection.
   */
  @NonNull
  public final RadioButton flightClassEconomy;

  @NonNull
  public final RadioButton flightClassPremiumEconomy;

  @NonNull
  public final RadioButton flightClassBusiness;

  @NonNull
  public final RadioButton flightClassFirstClass;

  /**
   * A ComposeView, not a Button: its look and click handling come from the Compose content set on
   * it.
   */
  @NonNull
  public final ComposeView confirmButton;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * that is why every public field can be marked non-null.
   */
  private FragmentBookingPassengerSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonDraggableAppBarLayout appBarLayout,
      @NonNull ToolbarCollapsingBinding componentCollapsingToolbar,
      @NonNull TextView tvPassengerAdultCount,
      @NonNull Button adultMinusIcon,
      @NonNull Button adultPlusIcon,
      @NonNull View layoutPassengerTypeYoungAdult,
      @NonNull View separatorPassengerTypeYoungAdult,
      @NonNull TextView tvPassengerYoungAdultCount,
      @NonNull Button youngAdultMinusIcon,
      @NonNull Button youngAdultPlusIcon,
      @NonNull TextView tvPassengerChildrenCount,
      @NonNull Button childMinusIcon,
      @NonNull Button childPlusIcon,
      @NonNull TextView tvPassengerInfantCount,
      @NonNull Button infantMinusIcon,
      @NonNull Button infantPlusIcon,
      @NonNull RadioButton flightClassEconomy,
      @NonNull RadioButton flightClassPremiumEconomy,
      @NonNull RadioButton flightClassBusiness,
      @NonNull RadioButton flightClassFirstClass,
      @NonNull ComposeView confirmButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentCollapsingToolbar = componentCollapsingToolbar;
    this.tvPassengerAdultCount = tvPassengerAdultCount;
    this.adultMinusIcon = adultMinusIcon;
    this.adultPlusIcon = adultPlusIcon;
    this.layoutPassengerTypeYoungAdult = layoutPassengerTypeYoungAdult;
    this.separatorPassengerTypeYoungAdult = separatorPassengerTypeYoungAdult;
    this.tvPassengerYoungAdultCount = tvPassengerYoungAdultCount;
    this.youngAdultMinusIcon = youngAdultMinusIcon;
    this.youngAdultPlusIcon = youngAdultPlusIcon;
    this.tvPassengerChildrenCount = tvPassengerChildrenCount;
    this.childMinusIcon = childMinusIcon;
    this.childPlusIcon = childPlusIcon;
    this.tvPassengerInfantCount = tvPassengerInfantCount;
    this.infantMinusIcon = infantMinusIcon;
    this.infantPlusIcon = infantPlusIcon;
    this.flightClassEconomy = flightClassEconomy;
    this.flightClassPremiumEconomy = flightClassPremiumEconomy;
    this.flightClassBusiness = flightClassBusiness;
    this.flightClassFirstClass = flightClassFirstClass;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so the returned root is the
    // layout's root and not the parent. A null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_booking_passenger_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingPassengerSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the missing
    // view. Views are checked in declaration order, so if several are missing, only the first is
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      NonDraggableAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.component_collapsing_toolbar;
      // The included toolbar is first found as a plain View by its id. It is then wrapped by
      // ToolbarCollapsingBinding.bind, which resolves the views inside it.
      View componentCollapsingToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (componentCollapsingToolbarRoot == null) {
        break missingId;
      }
      ToolbarCollapsingBinding componentCollapsingToolbar = ToolbarCollapsingBinding.bind(componentCollapsingToolbarRoot);

      id = R.id.tv_passenger_adult_count;
      TextView tvPassengerAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerAdultCount == null) {
        break missingId;
      }

      id = R.id.adult_minus_icon;
      Button adultMinusIcon = ViewBindings.findChildViewById(rootView, id);
      if (adultMinusIcon == null) {
        break missingId;
      }

      id = R.id.adult_plus_icon;
      Button adultPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (adultPlusIcon == null) {
        break missingId;
      }

      id = R.id.layout_passenger_type_young_adult;
      View layoutPassengerTypeYoungAdult = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengerTypeYoungAdult == null) {
        break missingId;
      }

      id = R.id.separator_passenger_type_young_adult;
      View separatorPassengerTypeYoungAdult = ViewBindings.findChildViewById(rootView, id);
      if (separatorPassengerTypeYoungAdult == null) {
        break missingId;
      }

      id = R.id.tv_passenger_young_adult_count;
      TextView tvPassengerYoungAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerYoungAdultCount == null) {
        break missingId;
      }

      id = R.id.young_adult_minus_icon;
      Button youngAdultMinusIcon = ViewBindings.findChildViewById(rootView, id);
      if (youngAdultMinusIcon == null) {
        break missingId;
      }

      id = R.id.young_adult_plus_icon;
      Button youngAdultPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (youngAdultPlusIcon == null) {
        break missingId;
      }

      id = R.id.tv_passenger_children_count;
      TextView tvPassengerChildrenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerChildrenCount == null) {
        break missingId;
      }

      id = R.id.child_minus_icon;
      Button childMinusIcon = ViewBindings.findChildViewById(rootView, id);
      if (childMinusIcon == null) {
        break missingId;
      }

      id = R.id.child_plus_icon;
      Button childPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (childPlusIcon == null) {
        break missingId;
      }

      id = R.id.tv_passenger_infant_count;
      TextView tvPassengerInfantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerInfantCount == null) {
        break missingId;
      }

      id = R.id.infant_minus_icon;
      Button infantMinusIcon = ViewBindings.findChildViewById(rootView, id);
      if (infantMinusIcon == null) {
        break missingId;
      }

      id = R.id.infant_plus_icon;
      Button infantPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (infantPlusIcon == null) {
        break missingId;
      }

      // One radio button per cabin class, and each one is required, so a layout lacking any of
      // them makes bind throw.
      id = R.id.flight_class_economy;
      RadioButton flightClassEconomy = ViewBindings.findChildViewById(rootView, id);
      if (flightClassEconomy == null) {
        break missingId;
      }

      id = R.id.flight_class_premium_economy;
      RadioButton flightClassPremiumEconomy = ViewBindings.findChildViewById(rootView, id);
      if (flightClassPremiumEconomy == null) {
        break missingId;
      }

      id = R.id.flight_class_business;
      RadioButton flightClassBusiness = ViewBindings.findChildViewById(rootView, id);
      if (flightClassBusiness == null) {
        break missingId;
      }

      id = R.id.flight_class_first_class;
      RadioButton flightClassFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (flightClassFirstClass == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ComposeView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. The cast happens here, after the
      // lookups, so a root of the wrong type surfaces as a ClassCastException rather than as a
      // missing-view error.
      return new FragmentBookingPassengerSelectionBinding((CoordinatorLayout) rootView, appBarLayout, componentCollapsingToolbar, tvPassengerAdultCount, adultMinusIcon, adultPlusIcon, layoutPassengerTypeYoungAdult, separatorPassengerTypeYoungAdult, tvPassengerYoungAdultCount, youngAdultMinusIcon, youngAdultPlusIcon, tvPassengerChildrenCount, childMinusIcon, childPlusIcon, tvPassengerInfantCount, infantMinusIcon, infantPlusIcon, flightClassEconomy, flightClassPremiumEconomy, flightClassBusiness, flightClassFirstClass, confirmButton);
    }
    // Builds the message from the missing id's resource name. For example, a layout lacking
    // confirm_button yields a message ending in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
