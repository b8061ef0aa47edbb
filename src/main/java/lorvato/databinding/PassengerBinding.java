/*
 * Ties the item_pax_selected layout's one required child, the passenger name TextView, to a typed
 * field. inflate builds the layout detached, adds it to parent on request, and passes its root to
 * bind, which checks for the child and builds the binding.
 */
package lorvato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorvato.R;

/**
 * Binding of layout item_pax_selected: the passenger selector's closed view (the chosen
 * passenger's name, with the caption and arrow the selector restyles).
 */
public final class PassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassengerName;

  private PassengerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPassengerName) {
    this.rootView = rootView;
    this.tvPassengerName = tvPassengerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pax_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerBinding bind(@NonNull View rootView) {
    // A missing name view throws NullPointerException carrying the id's resource name, so a layout
    // without it fails at bind time rather than on first use.
    int id = R.id.tvPassengerName;
    TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
    if (tvPassengerName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a LinearLayout, or the cast throws ClassCastException.
    return new PassengerBinding((LinearLayout) rootView, tvPassengerName);
  }
}
