/*
 * Holds typed references to the views of the passenger editable property layout, so callers avoid
 * repeated lookups. inflate builds the layout unattached, adds it to the parent when asked, then
 * passes the root to bind. bind looks up each required child by id, in a fixed order, and either
 * builds the binding or throws naming the first id it could not find. All fields are set once in
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

/** View binding of res/layout/passenger_editable_property.xml. */
public final class PassengerEditablePropertyBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView tvPassengerData;

  @NonNull
  public final ImageView primaryView;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ConstraintLayout passengerCard;

  private PassengerEditablePropertyBinding(@NonNull FrameLayout rootView, @NonNull TextView heading, @NonNull TextView tvPassengerData, @NonNull ImageView primaryView, @NonNull TextView textViewHint, @NonNull ImageView editButton, @NonNull ConstraintLayout passengerCard) {
    this.rootView = rootView;
    this.heading = heading;
    this.tvPassengerData = tvPassengerData;
    this.primaryView = primaryView;
    this.textViewHint = textViewHint;
    this.editButton = editButton;
    this.passengerCard = passengerCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerEditablePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so inflate returns the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.passenger_editable_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerEditablePropertyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labelled block the
    // error names the view that was absent.
    int id;
    missingId: {
      // The first absent view ends the search. For example, if heading is found but
      // tvPassengerData is not, the exception names tvPassengerData.
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.tvPassengerData;
      TextView tvPassengerData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerData == null) {
        break missingId;
      }

      id = R.id.primaryView;
      ImageView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.passengerCard;
      ConstraintLayout passengerCard = ViewBindings.findChildViewById(rootView, id);
      if (passengerCard == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException here, only after
      // every child was found.
      return new PassengerEditablePropertyBinding((FrameLayout) rootView, heading, tvPassengerData, primaryView, textViewHint, editButton, passengerCard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
