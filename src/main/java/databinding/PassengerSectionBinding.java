/*
 * Gives typed access to the passenger section row's views: the root ConstraintLayout, two text
 * views and an icon. inflate creates the row unattached, adds it to parent on request and defers
 * to bind. bind resolves the children by id and throws on the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlelia.lhgroupapp.R;

/** View binding of res/layout/item_passenger_section.xml (chevron: the row's expand icon, expandable_parent_image_icon). */
public final class PassengerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView seatText;

  @NonNull
  public final ImageView chevron;

  /**
   * rootView and container receive the same object, both taken from the view passed to bind.
   */
  private PassengerSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView primaryText, @NonNull TextView seatText, @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.container = container;
    this.primaryText = primaryText;
    this.seatText = seatText;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_passenger_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container, so it needs no lookup and has no missing-id case.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.seatText;
      TextView seatText = ViewBindings.findChildViewById(rootView, id);
      if (seatText == null) {
        break missingId;
      }

      // A missing icon is reported under the layout id expandable_parent_image_icon, not under the
      // field name chevron.
      id = R.id.expandable_parent_image_icon;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      return new PassengerSectionBinding((ConstraintLayout) rootView, container, primaryText, seatText, chevron);
    }
    // Names the first missing child, for example the resource name of seatText when primaryText
    // was found but seatText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
