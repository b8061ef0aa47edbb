/*
 * Holds typed references to the views of the overlay_info_layout layout. inflate creates the
 * layout from its resource and hands the new root to bind. bind looks up each child by id and
 * builds the binding, or fails with the name of the first id it could not find. The root is a
 * FrameLayout and also serves as backgroundView, so both fields point to the same view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/** Binding of layout overlay_info_layout, the content of common.view.infoOverlay.OverlayInfoLayout. */
public final class OverlayInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button overlayInfoLinkButton;

  @NonNull
  public final Button overlayInfoPrimaryButton;

  @NonNull
  public final TextView titleView;

  private OverlayInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundView,
      @NonNull ImageView iconView, @NonNull TextView messageView,
      @NonNull Button overlayInfoLinkButton, @NonNull Button overlayInfoPrimaryButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.overlayInfoLinkButton = overlayInfoLinkButton;
    this.overlayInfoPrimaryButton = overlayInfoPrimaryButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent's layout params apply, then adds the root itself
    // when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the background view; a root of another type fails this cast with a
      // ClassCastException rather than the missing-id error.
      FrameLayout backgroundView = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was
      // missing.
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.overlayInfoLinkButton;
      Button overlayInfoLinkButton = rootView.findViewById(id);
      if (overlayInfoLinkButton == null) {
        break missingId;
      }

      id = R.id.overlayInfoPrimaryButton;
      Button overlayInfoPrimaryButton = rootView.findViewById(id);
      if (overlayInfoPrimaryButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new OverlayInfoBinding((FrameLayout) rootView, backgroundView, iconView, messageView,
          overlayInfoLinkButton, overlayInfoPrimaryButton, titleView);
    }
    // For example, a layout without titleView reports the resource name of R.id.titleView in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
