/*
 * Inflates the manage-booking item layout and holds its single view, a ComposeView that is both
 * the root and the composeView field, so callers can set the Compose content through either.
 */
package flightdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/** View binding of res/layout/manage_booking_item.xml: the button's ComposeView, which is also the root. */
public final class ManageBookingItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ManageBookingItemBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view keeps the returned binding rooted at
    // the inflated ComposeView rather than at parent.
    View root = inflater.inflate(R.layout.manage_booking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageBookingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ComposeView fails this cast with a ClassCastException.
    ComposeView composeView = (ComposeView) rootView;
    return new ManageBookingItemBinding(composeView, composeView);
  }
}
