/*
 * Ties the views of the component_date_operator layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id and throws if one is absent,
 * then wraps the root and its children in the binding that getRoot exposes.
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
 * Binding of layout component_date_operator: a row of the passenger selector's drop-down (its
 * text and a bottom divider).
 */
public final class DateOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView componentDateOperatorText;

  @NonNull
  public final View componentDateOperatorBottomDivider;

  private DateOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView componentDateOperatorText,
      @NonNull View componentDateOperatorBottomDivider) {
    this.rootView = rootView;
    this.componentDateOperatorText = componentDateOperatorText;
    this.componentDateOperatorBottomDivider = componentDateOperatorBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, with parent used only for layout params, and is
    // attached below by hand; so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_date_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateOperatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path after it. id is set
    // before each lookup, so the error names the first view found missing.
    missingId: {
      id = R.id.componentDateOperatorText;
      TextView componentDateOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (componentDateOperatorText == null) {
        break missingId;
      }

      id = R.id.componentDateOperatorBottomDivider;
      View componentDateOperatorBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDateOperatorBottomDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DateOperatorBinding((LinearLayout) rootView, componentDateOperatorText,
          componentDateOperatorBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
