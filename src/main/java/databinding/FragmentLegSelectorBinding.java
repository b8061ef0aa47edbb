/*
 * Wraps one leg cell's view tree: the root LinearLayout, an icon, an underline view and title and
 * subtitle texts. inflate creates the tree from R.layout.fragment_leg_selector and passes it to
 * bind. bind looks up each child by ID in a fixed order and throws a NullPointerException naming
 * the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout fragment_leg_selector: one leg cell of the leg grid.
 */
public final class FragmentLegSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View legUnderline;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private FragmentLegSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView iconImageView, @NonNull View legUnderline, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.legUnderline = legUnderline;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leg_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, not a looked-up child, so it needs no ID check; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iconImageView;
      // View.findViewById also matches the root itself and returns the first match in the tree, so
      // a duplicate ID binds whichever view comes first.
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.legUnderline;
      View legUnderline = rootView.findViewById(id);
      if (legUnderline == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentLegSelectorBinding((LinearLayout) rootView, container, iconImageView,
          legUnderline, subtitleView, titleView);
    }
    // getResourceName turns the ID left in id by the failed step into package:type/name text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
